// Stand-in for droidninja FilePicker's FilePickerConst (request code and result key of the photo picker).
package droidninja.filepicker;

public class FilePickerConst {
    public static final int REQUEST_CODE_PHOTO = 233;
    public final static String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";
}

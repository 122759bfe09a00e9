/*
 * Composes and submits a new forum post: text with #topic# highlighting and a length counter, plus
 * optional images, an optional shared favorite and an optional location. Toolbar buttons toggle
 * each attachment. The location and the favorite arrive asynchronously, through the location
 * callback and onActivityResult, into the location and share fields. Submitting from the menu
 * first uploads the images when picture mode is on and images are chosen, then sends the post with
 * the returned image paths and the topics extracted from the text; otherwise it posts at once with
 * an empty image list. A progress dialog is shown on submit and dismissed on success or failure.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Addess.LocationBean;
import com.example.ksbk.mybaseproject.Bean.Market.Favorite;
import com.example.ksbk.mybaseproject.Market.Favorite.FavoriteActivity;
import com.example.ksbk.mybaseproject.UI.AddImageView;
import com.example.ksbk.mybaseproject.UI.CheckableImageButton;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.ApiRequests.ResponseCallback;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.location.LocationHelper;
import com.example.ksbk.mybaseproject.util.PhotoUtil;
import com.gartarex.ksbk.baseprojectlib.c.RequestParams;
import com.gartarex.ksbk.baseprojectlib.util.BitmapUtil;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.util.ProgressHelper;
import com.gartarex.taotao.R;

import droidninja.filepicker.FilePickerConst;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForumIssueActivity extends BasicActivity {

    @BindView(R.id.forum_edittext) EditText forumEdittext;
    @BindView(R.id.forum_textNum) TextView forumTextNum;
    @BindView(R.id.forum_addimage) AddImageView forumAddimage;

    @BindView(R.id.forum_key) CheckableImageButton forumKey;
    @BindView(R.id.forum_pic) CheckableImageButton forumPic;
    @BindView(R.id.forum_link) CheckableImageButton forumLink;
    @BindView(R.id.forum_location) CheckableImageButton forumLocation;
    @BindView(R.id.forum_address) TextView forumAddress;

    @BindView(R.id.share_pic) ImageView sharePic;
    @BindView(R.id.share_name) TextView shareName;
    @BindView(R.id.share_link) TextView shareLink;
    @BindView(R.id.share_del) ImageView shareDel;
    @BindView(R.id.share_item) FrameLayout shareItem;

    /**
     * Set by the location callback and cleared when location is switched off; when it is non-null,
     * its name and coordinates are added to the post.
     */
    LocationBean location;
    /**
     * The favorite attached to the post. It is set from onActivityResult and cleared by the delete
     * button; when it is non-null, its id is sent as "share".
     */
    Favorite share;
    LocationHelper locationHelper;

    BDLocationListener locationListener = new BDLocationListener() {
        // Stops the helper after the first result, then posts to the UI thread before touching the
        // field or the views.
        @Override public void onReceiveLocation(final BDLocation bdLocation) {
            locationHelper.stop();
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    // GPS, network and offline fixes are accepted. Any other type shows the
                    // failure text and leaves location as it was.
                    if (bdLocation.getLocType() == BDLocation.TypeGpsLocation ||
                            bdLocation.getLocType() == BDLocation.TypeNetWorkLocation ||
                            bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                        location = new LocationBean();
                        // The place name is the city and the district joined by "·". The
                        // coordinates are narrowed from double to float.
                        location
                                .setLocation(bdLocation.getCity() + "·" + bdLocation.getDistrict());
                        location
                                .setLongitude((float) bdLocation.getLongitude());
                        location
                                .setLatitude((float) bdLocation.getLatitude());
                        forumAddress.setText(location.getLocation());
                    } else {
                        forumAddress.setText(R.string.zone_location_fail);
                    }
                }
            });
        }

        @Override public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

        }
    };

    @OnClick({R.id.forum_key, R.id.forum_pic, R.id.forum_link, R.id.forum_location, R.id.share_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forum_key:
                // Inserts "# #" at the cursor and selects the middle space, so typing replaces it
                // and forms a topic. With the cursor at 5, "#" lands at 5, the space at 6 and "#"
                // at 7, and the selection covers 6 to 7.
                int index = forumEdittext.getSelectionStart();
                forumEdittext.getText().insert(index, "# #");
                forumEdittext.setSelection(index + 1, index + 2);
                break;
            case R.id.forum_location:
                // isChecked is read before toggle(), so it reflects the state before this tap:
                // checked means the user is switching location off. The picture and link buttons
                // below work the same way.
                if (forumLocation.isChecked()) {
                    location = null;
                    forumAddress.setText("");
                } else {
                    locationHelper.requestLocation(locationListener);
                }
                forumLocation.toggle();
                break;
            case R.id.forum_pic:
                if (forumPic.isChecked()) {
                    forumAddimage.setVisibility(View.GONE);
                } else {
                    forumAddimage.setVisibility(View.VISIBLE);
                }
                forumPic.toggle();
                break;
            case R.id.forum_link:
                if (forumLink.isChecked()) {
                    shareItem.setVisibility(View.GONE);
                } else {
                    shareItem.setVisibility(View.VISIBLE);
                    // Opens the favorites picker only when nothing is attached yet; the choice
                    // comes back through onActivityResult.
                    if (share == null) {
                        FavoriteActivity.start(this, 1);
                    }
                }
                forumLink.toggle();
                break;
            case R.id.share_del:
                // Hides the attachment and drops the favorite; showShare does nothing when share
                // is null, so the old view contents stay hidden.
                shareItem.setVisibility(View.GONE);
                share = null;
                showShare();
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_issue);
        ButterKnife.bind(this);
        initToolbar(R.string.zone_submit_post, true);
        setupEditor();
        locationHelper = new LocationHelper(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops any pending location request when the screen is destroyed.
        locationHelper.stop();
    }

    /**
     * Sends the post. The content and the thumb and theme arrays are always included, even when
     * empty; share and location parameters are added only when set. On success it toasts,
     * dismisses the progress dialog and closes the screen; on failure the base callback runs first
     * and then the dialog is dismissed.
     */
    private void postContent(final List<String> paths, final List<String> themes,
                             final String content) {
        RequestParams params = createRequest("Discuz/Forum/posting", false)
                .addStringParam("content", content)
                .addJsonArray("thumb", paths.toArray(new String[0]))
                .addJsonArray("theme", themes.toArray(new String[0]));
        if (share != null) {
            params.addStringParam("share", share.getId());
        }
        if (location != null) {
            params.addStringParam("location", location.getLocation())
                    .addStringParam("longitude", String.valueOf(location.getLongitude()))
                    .addStringParam("latitude", String.valueOf(location.getLatitude()));
        }
        params.get(new ResponseCallback() {
            @Override public void onResultSuccess(String resultData) {
                LogUtil.toast(context, R.string.submit_success);
                ProgressHelper.dismiss();
                finish();
            }

            @Override public void onResultFault(String error, String message) {
                super.onResultFault(error, message);
                ProgressHelper.dismiss();
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id that onOptionsItemSelected checks to submit the post.
        menu.add(0, 1, 0, R.string.zone_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 1) {
            publishPost();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupEditor() {
        forumAddimage.setup(this, 9, 3, true);
        forumEdittext.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every change removes all colour spans and reapplies them, so a topic broken by an
            // edit loses its colour. The pattern needs a "#", one or more non-"#" characters, and
            // a closing "#". In "hi #cat# ok", characters 3 to 8 are coloured; "##" is not
            // matched.
            @Override public void afterTextChanged(Editable s) {
                ForegroundColorSpan[] spans =
                        s.getSpans(0, s.length(), ForegroundColorSpan.class);
                for (int i = 0; i < spans.length; i++) {
                    s.removeSpan(spans[i]);
                }
                Pattern pattern = Pattern.compile("#[^#]+#");
                Matcher matcher = pattern.matcher(s.toString());
                while (matcher.find()) {
                    s.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.colorAccent)),
                            matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The counter shows the current length over 140, for example "12/140"; this code
                // does not cap the length.
                forumTextNum.setText(String.format("%d/140", s.length()));
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful photo-picker result replaces the image view's list of paths.
        if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == RESULT_OK &&
                data != null) {
            ArrayList<String> paths =
                    data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA);
            if (forumAddimage != null) {
                forumAddimage.setPathList(paths);
            }
        } else if (resultCode == RESULT_OK && requestCode == 811) {
            share = (Favorite) data.getSerializableExtra("favorite");
            showShare();
        }
    }

    private void showShare() {
        if (share != null) {
            Glide.with(context)
                    .load(share.getThumb())
                    .into(sharePic);
            shareName.setText(share.getName());
            shareLink.setText(share.getUrl());
        }
    }

    private void publishPost() {
        final String content = forumEdittext.getText().toString();
        // Empty text submits nothing and shows no message.
        if (!content.isEmpty()) {
            ProgressHelper.show("", false);
            // Images are uploaded only when picture mode is on and at least one path is chosen;
            // otherwise the post goes out with an empty thumb list.
            if (!forumPic.isChecked() || forumAddimage.getPathList().size() == 0) {
                List<String> paths = new ArrayList<>();
                List<String> themes = TopicTextUtils.extractTopics(content);
                postContent(paths, themes, content);
            } else {
                final RequestParams params = ApiRequests.createUploadRequest(context, false);
                for (String filepath : forumAddimage.getPathList()) {
                    // Each image is decoded with the 400 by 400 bounds given to
                    // decodeSampledBitmap, then compressed and added as its own "thumb[]" part.
                    Bitmap bitmap = BitmapUtil.decodeSampledBitmap(filepath, 400, 400);
                    params.addBytesParam("thumb[]", new byte[][] {
                            PhotoUtil.compressBitmap(bitmap).toByteArray()
                    });
                }
                params.postJson(new ResponseCallback() {
                    @Override public void onResultSuccess(String resultData) {
                        // The upload response's "thumb" list holds the paths sent with the post.
                        // The progress dialog stays open until postContent's callback dismisses
                        // it.
                        List<String> paths =
                                JsonUtils.parseJsonList(resultData, "thumb", String.class);
                        List<String> themes = TopicTextUtils.extractTopics(content);
                        postContent(paths, themes, content);
                    }

                    @Override public void onResultFault(String error, String message) {
                        super.onResultFault(error, message);
                        ProgressHelper.dismiss();
                    }
                });
            }
        }
    }
}

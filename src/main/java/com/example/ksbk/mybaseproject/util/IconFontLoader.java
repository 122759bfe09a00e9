/*
 * Creates a Typeface from the asset at fonts/icomoon.txt through Typeface.createFromAsset, and
 * does so again on every call.
 */
package com.example.ksbk.mybaseproject.util;

import android.content.Context;
import android.graphics.Typeface;

public class IconFontLoader {
    public static Typeface loadIconFont(Context context) {
        return createTypeface(context, "fonts/icomoon.txt");
    }

    private static Typeface createTypeface(Context context, String iconFont) {
        return Typeface.createFromAsset(context.getAssets(), iconFont);
    }
}

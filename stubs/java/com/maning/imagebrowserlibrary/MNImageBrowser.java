package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/** Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary): opens MNImageBrowserActivity on the given images. Written for this project from its callers. */
public class MNImageBrowser {

    public static void showImageBrowser(Context context, View view, int position, ArrayList<String> imageList) {
        Intent intent = new Intent(context, MNImageBrowserActivity.class)
                .putStringArrayListExtra(MNImageBrowserActivity.EXTRA_IMAGES, imageList)
                .putExtra(MNImageBrowserActivity.EXTRA_POSITION, position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

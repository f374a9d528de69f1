/*
 * Lays a guide view over the activity's content frame, with text chosen by page tag, and records
 * through GuidePageManager that this tag's guide was shown. Callers set the tag on a Builder, call
 * builder(), then call apply. Whether to show the guide at all is checked separately, with
 * GuidePageManager.hasNotShowed.
 */
package com.elneno.online.util.SystemUtil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSP;

/**
 * A one-time guide laid over the whole activity: a picture and the guide's text for its page tag.
 * It is remembered as shown when it is applied, and a tap anywhere removes it.
 */
public class GuidePage {
    private final Activity activity;
    private final String pageTag;

    private GuidePage(Builder builder) {
        this.activity = builder.activity;
        this.pageTag = builder.pageTag;
    }

    public void apply() {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflated against the content frame but not attached, so the layout's own parameters
        // apply; addView below puts it on top of the existing content.
        final View guide = LayoutInflater.from(activity).inflate(R.layout.guide_page, content, false);
        ((TextView) guide.findViewById(R.id.guide_page_text)).setText(textOf(pageTag));
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(guide);
            }
        });
        content.addView(guide);
        // The guide is marked shown as soon as it is added, before any tap, so leaving the screen
        // without tapping still counts.
        GuidePageManager.setShowed(activity, pageTag);
    }

    private static int textOf(String pageTag) {
        if (ConstantSP.GUIDE_PAGE_FOLDER.equals(pageTag)) {
            return R.string.guide_page_folder;
        } else if (ConstantSP.GUIDE_PAGE_THE_LIST_INTERFACE.equals(pageTag)) {
            return R.string.guide_page_the_list_interface;
        } else if (ConstantSP.GUIDE_PAGE_SELECTED_PHOTOS.equals(pageTag)) {
            return R.string.guide_page_selected_photos;
        }
        // Any other tag, null included, falls back to the single-visit text.
        return R.string.guide_page_a_single_visit;
    }

    public static class Builder {
        private final Activity activity;
        private String pageTag;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPageTag(String pageTag) {
            this.pageTag = pageTag;
            return this;
        }

        public GuidePage builder() {
            return new GuidePage(this);
        }
    }
}

// Stand-in for ShareSDK's OnekeyShare (the real SDK is not served by any registry).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a title, a text and a link through Android's share chooser, where the user picks the
 * app to share with.
 */
public class OnekeyShare {
    private String title;
    private String text;
    private String url;

    /**
     * The chooser's apps do their own sign-in, so there is no single sign-on to turn off.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The chooser carries one link, the one given to setUrl.
     */
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A plain-text share carries no image.
     */
    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The site name and address are shown by ShareSDK's own platforms only, which the chooser
     * does not use.
     */
    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    /**
     * Opens the share chooser with the title as subject and the text followed by the link.
     */
    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        context.startActivity(Intent.createChooser(send, title));
    }
}

/*
 * Handles touches for the Abb activity's buttons and for a ListPopup, with kind choosing the
 * behaviour. Kinds 0 to 6 follow one pattern. On press the button's layout gets its pressed
 * drawable. On release the normal drawable comes back and an action starts: a VIEW intent for the
 * link kinds, a share chooser for kind 4, and a store page for kind 5. The default kind instead
 * watches presses inside a showing popup: it posts the popup's resizeRunnable 250 ms later and
 * cancels it on release.
 */
package app.support;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopup;
import androidx.appcompat.widget.ShareIntentBuilder;

import com.valrolio.mortgagecalculator.Abb;
import com.valrolio.mortgagecalculator.R;

import java.util.ArrayList;

/**
 * One listener type for all touch targets. kind selects the behaviour and fixes what target is
 * cast to: Abb for kinds 0 to 6, ListPopup for any other kind.
 */
public final class AbbTouchListener implements View.OnTouchListener {
    /**
     * Fixed at construction; every value other than 0 to 6, negatives included, falls to the
     * default case.
     */
    public final int kind;
    /**
     * An object of the wrong type for kind is only caught when the first touch casts it, with a
     * ClassCastException.
     */
    public final Object target;

    public AbbTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kinds 0 to 6 return true to consume the gesture, so the view keeps receiving events up
        // to the UP that runs the action. The default case returns false, so the view's own touch
        // handling still runs.
        switch (kind) {
            case 0:
                // The pressed drawable shows while the
                // finger is down, and the link opens only on release.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((Abb) target).youtubeLayout.setBackgroundResource(R.drawable.tubek);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Only DOWN and UP are acted on; other actions such as MOVE change nothing, so
                    // the pressed drawable stays until an UP arrives.
                    Abb abb = (Abb) target;
                    abb.youtubeLayout.setBackgroundResource(R.drawable.tube);
                    abb.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(abb.youtubeUrl)));
                }
                return true;

            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((Abb) target).facebookLayout.setBackgroundResource(R.drawable.facek);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Abb abb = (Abb) target;
                    abb.facebookLayout.setBackgroundResource(R.drawable.face);
                    abb.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(abb.facebookUrl)));
                }
                return true;

            case 2:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((Abb) target).instagramLayout.setBackgroundResource(R.drawable.instak);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Abb abb = (Abb) target;
                    abb.instagramLayout.setBackgroundResource(R.drawable.insta);
                    abb.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(abb.instagramUrl)));
                }
                return true;

            case 3:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((Abb) target).twitterLayout.setBackgroundResource(R.drawable.twitk);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Abb abb = (Abb) target;
                    abb.twitterLayout.setBackgroundResource(R.drawable.twit);
                    abb.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(abb.twitterUrl)));
                }
                return true;

            case 4:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((Abb) target).shareLayout.setBackgroundResource(R.drawable.shrappk);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Abb abb = (Abb) target;
                    abb.shareLayout.setBackgroundResource(R.drawable.shrapp);
                    // The builder's intent, context, chooser title, address lists and stream list
                    // are read and consumed below to build the final chooser.
                    ShareIntentBuilder shareBuilder = new ShareIntentBuilder(abb, 1);
                    Intent intent = shareBuilder.intent;
                    intent.setType("text/plain");
                    // This title is the one passed to createChooser at the end.
                    shareBuilder.chooserTitle = "Chooser title";
                    String packageName = abb.getPackageName();
                    // The shared text is the store URL for this app's package; e.g. a package
                    // named com.example.app gives ...details?id=com.example.app.
                    intent.putExtra("android.intent.extra.TEXT", "http://play.google.com/store/apps/details?id=".concat(String.valueOf(packageName)));
                    Context chooserContext = shareBuilder.context;
                    // Each non-null address list is passed to combineArrayExtra under its EMAIL,
                    // CC or BCC key and then set to null, so it is consumed only once.
                    ArrayList<String> emails = shareBuilder.toAddresses;
                    if (emails != null) {
                        shareBuilder.combineArrayExtra("android.intent.extra.EMAIL", emails);
                        shareBuilder.toAddresses = null;
                    }
                    ArrayList<String> ccList = shareBuilder.ccAddresses;
                    if (ccList != null) {
                        shareBuilder.combineArrayExtra("android.intent.extra.CC", ccList);
                        shareBuilder.ccAddresses = null;
                    }
                    ArrayList<String> bccList = shareBuilder.bccAddresses;
                    if (bccList != null) {
                        shareBuilder.combineArrayExtra("android.intent.extra.BCC", bccList);
                        shareBuilder.bccAddresses = null;
                    }
                    // The stream count picks the action. Null or empty gives SEND with text only,
                    // exactly one gives SEND with that stream, and two or more give SEND_MULTIPLE
                    // with the whole list.
                    ArrayList<Uri> streams = shareBuilder.streams;
                    if (!(streams != null && streams.size() > 1)) {
                        intent.setAction("android.intent.action.SEND");
                        if (streams == null || streams.isEmpty()) {
                            // With no stream, any stream extra, clip data and read grant
                            // (FLAG_GRANT_READ_URI_PERMISSION) are removed, so the intent carries
                            // text only.
                            intent.removeExtra("android.intent.extra.STREAM");
                            intent.setClipData(null);
                            intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            // The single stream goes in the STREAM extra and also as the first
                            // ClipData item, together with the text and HTML extras; with one
                            // stream the loop from index 1 adds nothing.
                            intent.putExtra("android.intent.extra.STREAM", streams.get(0));
                            CharSequence charSequenceExtra = intent.getCharSequenceExtra("android.intent.extra.TEXT");
                            String stringExtra = intent.getStringExtra("android.intent.extra.HTML_TEXT");
                            // The clip's MIME type list holds the intent's type, which is
                            // text/plain here.
                            ClipData clipData = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(charSequenceExtra, stringExtra, null, streams.get(0)));
                            int size = streams.size();
                            for (int index = 1; index < size; index++) {
                                Uri uri = streams.get(index);
                                clipData.addItem(new ClipData.Item(uri));
                            }
                            intent.setClipData(clipData);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                    } else {
                        // The full list goes in the STREAM extra, and the clip holds every stream:
                        // the first one with the text and HTML, the rest as one item each. For
                        // example, three streams give a three-item clip.
                        intent.setAction("android.intent.action.SEND_MULTIPLE");
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
                        CharSequence charSequenceExtra2 = intent.getCharSequenceExtra("android.intent.extra.TEXT");
                        String stringExtra2 = intent.getStringExtra("android.intent.extra.HTML_TEXT");
                        ClipData clipData2 = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(charSequenceExtra2, stringExtra2, null, streams.get(0)));
                        int size2 = streams.size();
                        for (int index = 1; index < size2; index++) {
                            Uri uri2 = streams.get(index);
                            clipData2.addItem(new ClipData.Item(uri2));
                        }
                        intent.setClipData(clipData2);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // The chooser is started from the builder's context, and the title set above
                    // is shown on it.
                    chooserContext.startActivity(Intent.createChooser(intent, shareBuilder.chooserTitle));
                }
                return true;

            case 5:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((Abb) target).adsLayout.setBackgroundResource(R.drawable.adsk);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Abb abb = (Abb) target;
                    abb.adsLayout.setBackgroundResource(R.drawable.ads);
                    // The market: scheme is tried first. If no activity handles it, the
                    // ActivityNotFoundException switches to the https store page for the same
                    // proPackageName.
                    try {
                        abb.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + abb.proPackageName)));
                    } catch (ActivityNotFoundException unused) {
                        abb.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + abb.proPackageName)));
                    }
                }
                return true;

            case 6:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((Abb) target).paintLayout.setBackgroundResource(R.drawable.laypaintk);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Abb abb = (Abb) target;
                    abb.paintLayout.setBackgroundResource(R.drawable.laypaint);
                    abb.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(abb.paintUrl)));
                }
                return true;

            default:
                // Coordinates are relative to the touched view and are truncated by the int cast;
                // e.g. x = -0.5 becomes 0 and counts as inside.
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                if (action == MotionEvent.ACTION_DOWN) {
                    PopupWindow popupWindow = ((ListPopup) target).popup;
                    // Only a press inside a showing popup's width and height schedules
                    // resizeRunnable; a press outside it, or with no popup, falls through and
                    // returns false.
                    if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < ((ListPopup) target).popup.getWidth() && y >= 0 && y < ((ListPopup) target).popup.getHeight()) {
                        ((ListPopup) target).handler.postDelayed(((ListPopup) target).resizeRunnable, 250L);
                        return false;
                    }
                }
                // Any UP, inside or outside, cancels a pending resizeRunnable, so it only runs if
                // the press is held for the full 250 ms.
                if (action == MotionEvent.ACTION_UP) {
                    ListPopup popup = (ListPopup) target;
                    popup.handler.removeCallbacks(popup.resizeRunnable);
                }
                return false;
        }
    }
}

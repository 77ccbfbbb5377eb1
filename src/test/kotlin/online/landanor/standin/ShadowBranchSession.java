// Stand-in for the Branch session (the real SDK needs Branch's servers and, here, fails on a missing optional
// install-referrer library): a Robolectric shadow of Branch's session builder. init() and reInit() answer the
// listener on the main thread, without a network, with the link's own data: its query parameters (action,
// params, ...), "~referring_link" and "+clicked_branch_link" (true when the link names an action), as the
// session data of a Branch link carries them. Branch.getAutoInstance stays the real SDK's.
package online.landanor.standin;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import io.branch.referral.Branch;
import java.lang.reflect.Field;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Branch.InitSessionBuilder.class)
public class ShadowBranchSession {
    @RealObject private Branch.InitSessionBuilder real;
    private Activity activity;

    @Implementation
    protected void __constructor__(Activity activity) {
        this.activity = activity;
    }

    @Implementation
    protected void init() {
        Uri uri = (Uri) field("uri");
        deliver(uri != null ? uri : linkOfActivity());
    }

    @Implementation
    protected void reInit() {
        deliver(linkOfActivity());
    }

    private Uri linkOfActivity() {
        return activity != null && activity.getIntent() != null ? activity.getIntent().getData() : null;
    }

    private void deliver(Uri link) {
        Branch.BranchReferralInitListener listener = (Branch.BranchReferralInitListener) field("callback");
        if (listener == null) return;
        JSONObject params = new JSONObject();
        try {
            params.put("+is_first_session", false);
            params.put("+clicked_branch_link", link != null && link.isHierarchical() && link.getQueryParameter("action") != null);
            if (link != null) {
                params.put("~referring_link", link.toString());
                if (link.isHierarchical()) {
                    for (String name : link.getQueryParameterNames()) params.put(name, link.getQueryParameter(name));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
    }

    private Object field(String name) {
        try {
            Field f = Branch.InitSessionBuilder.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

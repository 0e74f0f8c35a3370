/*
 * Wraps the dial-list layout: inflate creates the view tree and hands it to bind. bind finds each
 * required child by id and either returns a binding with typed references or throws naming the
 * first absent one. The binding keeps the root for getRoot, along with the buttons, the swipe
 * list, the refresh container and two status texts, all as final fields.
 */
package unnamed;

import org.yy.dial.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.dial.view.BtnIconText;

public final class DialListBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BtnIconText btnFetch;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final Button dialBtn;

    @NonNull
    public final BtnIconText exportBtn;

    @NonNull
    public final Button importBtn;

    @NonNull
    public final SwipeMenuRecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BtnIconText searchBtn;

    @NonNull
    public final TextView tvConnected;

    @NonNull
    public final TextView tvDial;

    /**
     * The argument order must match the call at the end of bind. Several parameters share the
     * View, TextView or BtnIconText types, so a swap compiles but binds the wrong widget.
     */
    public DialListBinding(@NonNull ConstraintLayout rootView, @NonNull BtnIconText btnFetch,
            @NonNull ImageView btnMore, @NonNull Button dialBtn, @NonNull BtnIconText exportBtn,
            @NonNull Button importBtn, @NonNull SwipeMenuRecyclerView recyclerview,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull View reportBg,
            @NonNull BtnIconText searchBtn, @NonNull View titleBg,
            @NonNull TextView titleTV, @NonNull TextView tvConnected, @NonNull TextView tvDial) {
        this.rootView = rootView;
        this.btnFetch = btnFetch;
        this.btnMore = btnMore;
        this.dialBtn = dialBtn;
        this.exportBtn = exportBtn;
        this.importBtn = importBtn;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.searchBtn = searchBtn;
        this.tvConnected = tvConnected;
        this.tvDial = tvDial;
    }

    /**
     * Returns the ConstraintLayout that bind was given, which is the view inflate created when
     * inflate was used.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static DialListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the returned view is the new
        // root and not parent. Passing parent still lets LayoutInflater build layout params for
        // the root that suit that parent; the optional addView below then attaches it.
        View root = inflater.inflate(R.layout.dial_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds thirteen required children in a fixed order. rootView must be a ConstraintLayout,
     * because it is cast once every lookup succeeds.
     */
    @NonNull
    public static DialListBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by name.
        String missingId;
        // Each break leaves this labeled block for the throw below, with missingId naming the view
        // just searched. Only a full pass reaches the return.
        missingId: {
            missingId = "btnFetch";
            BtnIconText btnFetch = rootView.findViewById(R.id.btn_fetch);
            if (btnFetch == null) {
                break missingId;
            }

            missingId = "btnMore";
            ImageView btnMore = rootView.findViewById(R.id.btn_more);
            if (btnMore == null) {
                break missingId;
            }

            missingId = "dialBtn";
            Button dialBtn = rootView.findViewById(R.id.dial_btn);
            if (dialBtn == null) {
                break missingId;
            }

            missingId = "exportBtn";
            BtnIconText exportBtn = rootView.findViewById(R.id.export_btn);
            if (exportBtn == null) {
                break missingId;
            }

            missingId = "importBtn";
            Button importBtn = rootView.findViewById(R.id.import_btn);
            if (importBtn == null) {
                break missingId;
            }

            missingId = "recyclerview";
            // The field is typed as SwipeMenuRecyclerView rather than a plain RecyclerView, so
            // callers can use that class's own methods without a cast.
            SwipeMenuRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            missingId = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "reportBg";
            View reportBg = rootView.findViewById(R.id.reportBg);
            if (reportBg == null) {
                break missingId;
            }

            missingId = "searchBtn";
            BtnIconText searchBtn = rootView.findViewById(R.id.search_btn);
            if (searchBtn == null) {
                break missingId;
            }

            missingId = "titleBg";
            View titleBg = rootView.findViewById(R.id.title_bg);
            if (titleBg == null) {
                break missingId;
            }

            missingId = "titleTV";
            TextView titleTV = rootView.findViewById(R.id.titleTV);
            if (titleTV == null) {
                break missingId;
            }

            missingId = "tvConnected";
            TextView tvConnected = rootView.findViewById(R.id.tv_connected);
            if (tvConnected == null) {
                break missingId;
            }

            missingId = "tvDial";
            TextView tvDial = rootView.findViewById(R.id.tv_dial);
            if (tvDial == null) {
                break missingId;
            }

            // The returned binding holds the same view objects that were found, assigned directly
            // to its fields.
            return new DialListBinding((ConstraintLayout) rootView, btnFetch, btnMore, dialBtn,
                    exportBtn, importBtn, recyclerview, refreshLayout, reportBg, searchBtn, titleBg,
                    titleTV, tvConnected, tvDial);
        }
        // Example: if btn_fetch and btn_more are found but dial_btn is not, the exception message
        // ends with dialBtn.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

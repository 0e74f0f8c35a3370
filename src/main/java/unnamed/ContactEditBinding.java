/*
 * Holds typed references to the children of an already inflated contact-editing layout, so a
 * screen can use them without repeated lookups. The static bind method is the only way in here: it
 * searches the given root once per required id, in a fixed order, and either builds the binding or
 * throws. Ten of the views it finds are kept as final fields; the others must still be present for
 * bind to succeed.
 */
package unnamed;

import org.yy.dial.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.yy.dial.view.ChooseItem;
import org.yy.dial.view.InputItem;
import org.yy.dial.view.ShapeBtn;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class ContactEditBinding {
    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final ShapeBtn btnAdd;

    @NonNull
    public final TextView confirmTV;

    @NonNull
    public final InputItem contactItem;

    @NonNull
    public final EditText extralEdit;

    @NonNull
    public final ChooseItem hopeItem;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final InputItem nameItem;

    @NonNull
    public final RelativeLayout othersItem;

    @NonNull
    public final ChooseItem statusItem;

    /**
     * The argument order must match the call at the end of bind. Several parameters share a type
     * (TextView, InputItem, ChooseItem), so swapping two of them compiles but binds the wrong
     * widget.
     */
    public ContactEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
            @NonNull TextView baseTitle, @NonNull ShapeBtn btnAdd, @NonNull TextView confirmTV,
            @NonNull InputItem contactItem, @NonNull EditText extralEdit,
            @NonNull TextView followTitle, @NonNull ChooseItem hopeItem,
            @NonNull LinearLayout layoutContent, @NonNull InputItem nameItem,
            @NonNull RelativeLayout othersItem, @NonNull ConstraintLayout rootViewLayout,
            @NonNull ChooseItem statusItem, @NonNull View titleBg,
            @NonNull TextView tvIndustryTitle, @NonNull TextView tvOthers) {
        this.backBtn = backBtn;
        this.btnAdd = btnAdd;
        this.confirmTV = confirmTV;
        this.contactItem = contactItem;
        this.extralEdit = extralEdit;
        this.hopeItem = hopeItem;
        this.layoutContent = layoutContent;
        this.nameItem = nameItem;
        this.othersItem = othersItem;
        this.statusItem = statusItem;
    }

    /**
     * Precondition: rootView must be the root of the contact-editing layout and must itself be a
     * ConstraintLayout. After every lookup passes, the root is cast, and a root of any other type
     * ends in ClassCastException.
     */
    @NonNull
    public static ContactEditBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by name.
        String missingId;
        // missingId is overwritten just before each lookup, so after a break it still names the
        // view that failed. A break skips the return and lands on the throw; the return is reached
        // only when all lookups succeeded.
        missingId: {
            missingId = "backBtn";
            ImageButton backBtn = rootView.findViewById(R.id.back_btn);
            if (backBtn == null) {
                break missingId;
            }

            missingId = "baseTitle";
            TextView baseTitle = rootView.findViewById(R.id.base_title);
            if (baseTitle == null) {
                break missingId;
            }

            missingId = "btnAdd";
            ShapeBtn btnAdd = rootView.findViewById(R.id.btn_add);
            if (btnAdd == null) {
                break missingId;
            }

            missingId = "confirmTV";
            TextView confirmTV = rootView.findViewById(R.id.confirm_tv);
            if (confirmTV == null) {
                break missingId;
            }

            missingId = "contactItem";
            InputItem contactItem = rootView.findViewById(R.id.contact_item);
            if (contactItem == null) {
                break missingId;
            }

            missingId = "extralEdit";
            EditText extralEdit = rootView.findViewById(R.id.extral_edit);
            if (extralEdit == null) {
                break missingId;
            }

            missingId = "followTitle";
            TextView followTitle = rootView.findViewById(R.id.follow_title);
            if (followTitle == null) {
                break missingId;
            }

            missingId = "hopeItem";
            ChooseItem hopeItem = rootView.findViewById(R.id.hope_item);
            if (hopeItem == null) {
                break missingId;
            }

            missingId = "layoutContent";
            LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
            if (layoutContent == null) {
                break missingId;
            }

            missingId = "nameItem";
            InputItem nameItem = rootView.findViewById(R.id.name_item);
            if (nameItem == null) {
                break missingId;
            }

            missingId = "othersItem";
            RelativeLayout othersItem = rootView.findViewById(R.id.othersItem);
            if (othersItem == null) {
                break missingId;
            }

            missingId = "rootView";
            // View.findViewById also tests the view it is called on. If the root itself carries
            // this id, the lookup returns the root and this check passes.
            ConstraintLayout rootViewLayout = rootView.findViewById(R.id.rootView);
            if (rootViewLayout == null) {
                break missingId;
            }

            missingId = "statusItem";
            ChooseItem statusItem = rootView.findViewById(R.id.status_item);
            if (statusItem == null) {
                break missingId;
            }

            missingId = "titleBg";
            View titleBg = rootView.findViewById(R.id.title_bg);
            if (titleBg == null) {
                break missingId;
            }

            missingId = "tvIndustryTitle";
            TextView tvIndustryTitle = rootView.findViewById(R.id.tv_industry_title);
            if (tvIndustryTitle == null) {
                break missingId;
            }

            missingId = "tvOthers";
            TextView tvOthers = rootView.findViewById(R.id.tv_others);
            if (tvOthers == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so the ConstraintLayout parameter is the
            // very view the caller passed in.
            return new ContactEditBinding((ConstraintLayout) rootView, backBtn, baseTitle, btnAdd,
                    confirmTV, contactItem, extralEdit, followTitle, hopeItem, layoutContent, nameItem,
                    othersItem, rootViewLayout, statusItem, titleBg, tvIndustryTitle, tvOthers);
        }
        // Reached only through a break. For example, if back_btn is present but base_title is
        // absent, the message ends with baseTitle and no later id is searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

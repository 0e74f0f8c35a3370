/*
 * Holds typed references to the seventeen views of the task layout under its root LinearLayout,
 * found once so callers need no repeated findViewById. inflate builds the layout and passes it to
 * bind. bind looks up every id in a fixed order and either returns a complete binding or throws,
 * naming the first id it could not find. Every field is final and non-null once bind succeeds, so
 * callers need no null checks.
 */
package unnamed;

import org.yy.dial.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.yy.dial.view.ScrollableViewPager;

import androidx.annotation.NonNull;

/**
 * Typed references to the views of the task screen.
 */
public final class TaskBinding {
    /**
     * The view that was passed to bind, cast to LinearLayout there.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView batchButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final TextView editButton;

    @NonNull
    public final TextView exportAllButton;

    @NonNull
    public final TextView exportButton;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final TextView reportButton;

    @NonNull
    public final TextView resetButton;

    @NonNull
    public final ImageView selectAllCheck;

    @NonNull
    public final TextView selectAllText;

    @NonNull
    public final TextView selectedCountText;

    @NonNull
    public final LinearLayout selectionBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ScrollableViewPager viewPager;

    /**
     * Only stores its arguments; bind is the path that guarantees none is null, because the
     * annotations are not enforced at run time.
     */
    public TaskBinding(@NonNull LinearLayout rootView, @NonNull TextView addButton,
            @NonNull ImageView backButton, @NonNull TextView batchButton,
            @NonNull TextView cancelButton, @NonNull TextView deleteButton,
            @NonNull TextView editButton, @NonNull TextView exportAllButton,
            @NonNull TextView exportButton, @NonNull MagicIndicator indicator,
            @NonNull TextView reportButton, @NonNull TextView resetButton,
            @NonNull ImageView selectAllCheck, @NonNull TextView selectAllText,
            @NonNull TextView selectedCountText, @NonNull LinearLayout selectionBar,
            @NonNull TextView titleText, @NonNull ScrollableViewPager viewPager) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.backButton = backButton;
        this.batchButton = batchButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.exportAllButton = exportAllButton;
        this.exportButton = exportButton;
        this.indicator = indicator;
        this.reportButton = reportButton;
        this.resetButton = resetButton;
        this.selectAllCheck = selectAllCheck;
        this.selectAllText = selectAllText;
        this.selectedCountText = selectedCountText;
        this.selectionBar = selectionBar;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
     * applied until some parent adds it; bind then checks the result.
     */
    @NonNull
    public static TaskBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.task, null, false));
    }

    /**
     * Works on any view whose subtree holds these ids, but the root itself must be a LinearLayout
     * or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static TaskBinding bind(@NonNull View rootView) {
        // Set to the id about to be looked up, so a failed lookup that breaks out of the block
        // names that exact view.
        String missingId;
        // The labelled block gives every failure one exit: break skips to the throw below, while
        // finding all views reaches the return inside.
        missingId: {
            missingId = "task_add";
            // findViewById infers the variable's type, so a view with this id but of another class
            // throws ClassCastException here instead of yielding null.
            TextView addButton = rootView.findViewById(R.id.task_add);
            if (addButton == null) {
                break missingId;
            }

            missingId = "task_back";
            ImageView backButton = rootView.findViewById(R.id.task_back);
            if (backButton == null) {
                break missingId;
            }

            missingId = "task_batch";
            TextView batchButton = rootView.findViewById(R.id.task_batch);
            if (batchButton == null) {
                break missingId;
            }

            missingId = "task_cancel";
            TextView cancelButton = rootView.findViewById(R.id.task_cancel);
            if (cancelButton == null) {
                break missingId;
            }

            missingId = "task_delete";
            TextView deleteButton = rootView.findViewById(R.id.task_delete);
            if (deleteButton == null) {
                break missingId;
            }

            missingId = "task_edit";
            TextView editButton = rootView.findViewById(R.id.task_edit);
            if (editButton == null) {
                break missingId;
            }

            missingId = "task_export_all";
            TextView exportAllButton = rootView.findViewById(R.id.task_export_all);
            if (exportAllButton == null) {
                break missingId;
            }

            missingId = "task_export";
            TextView exportButton = rootView.findViewById(R.id.task_export);
            if (exportButton == null) {
                break missingId;
            }

            missingId = "task_indicator";
            // The indicator and pager lookups expect their ids on a MagicIndicator and a
            // ScrollableViewPager respectively.
            MagicIndicator indicator = rootView.findViewById(R.id.task_indicator);
            if (indicator == null) {
                break missingId;
            }

            missingId = "task_report";
            TextView reportButton = rootView.findViewById(R.id.task_report);
            if (reportButton == null) {
                break missingId;
            }

            missingId = "task_reset";
            TextView resetButton = rootView.findViewById(R.id.task_reset);
            if (resetButton == null) {
                break missingId;
            }

            missingId = "task_select_all_check";
            ImageView selectAllCheck = rootView.findViewById(R.id.task_select_all_check);
            if (selectAllCheck == null) {
                break missingId;
            }

            missingId = "task_select_all_text";
            TextView selectAllText = rootView.findViewById(R.id.task_select_all_text);
            if (selectAllText == null) {
                break missingId;
            }

            missingId = "task_selected_count";
            TextView selectedCountText = rootView.findViewById(R.id.task_selected_count);
            if (selectedCountText == null) {
                break missingId;
            }

            // Example: if task_selection_bar is absent, the fourteen earlier lookups succeed,
            // missingId becomes task_selection_bar, and the break leads to an exception naming it.
            missingId = "task_selection_bar";
            LinearLayout selectionBar = rootView.findViewById(R.id.task_selection_bar);
            if (selectionBar == null) {
                break missingId;
            }

            missingId = "task_title";
            TextView titleText = rootView.findViewById(R.id.task_title);
            if (titleText == null) {
                break missingId;
            }

            missingId = "task_pager";
            ScrollableViewPager viewPager = rootView.findViewById(R.id.task_pager);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the argument order must match the
            // constructor's parameter list.
            return new TaskBinding((LinearLayout) rootView, addButton, backButton, batchButton,
                    cancelButton, deleteButton, editButton, exportAllButton, exportButton, indicator,
                    reportButton, resetButton, selectAllCheck, selectAllText, selectedCountText,
                    selectionBar, titleText, viewPager);
        }
        // Reached only by a break; the message names the first id not found, for instance "Missing
        // required view with ID: task_back".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

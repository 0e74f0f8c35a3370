/*
 * Gives callers typed references to the views of the item_list layout. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind runs 39 lookups in a fixed
 * order and either builds the binding or throws for the first view missing. The constructor
 * receives the root and all 39 views but stores only the root and 30 of them, many under field
 * names that differ from their resource ids. Other code reaches these views only through the
 * fields, whose sources are listed below.
 */
package unnamed;

import org.yy.dial.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.dial.view.BtnIconText;
import org.yy.dial.view.ShapeBtn;

public final class ItemListBinding {
    /**
     * The inflated root, cast to ConstraintLayout in bind. getRootView returns this same
     * reference.
     */
    public final ConstraintLayout rootView;
    /**
     * Looked up from add_btn as a BtnIconText.
     */
    public final BtnIconText addBtn;
    /**
     * Holds the bg_filter_shadow view, not bg_filter. bind requires bg_filter, but the constructor
     * discards it.
     */
    public final View filterMask;
    /**
     * From btn_delete.
     */
    public final TextView deleteBtn;
    /**
     * From btn_export, a TextView. This is not the view with id export_btn, which is held by
     * exportAllBtn.
     */
    public final TextView exportBtn;
    /**
     * From btn_filter, the one ShapeBtn this binding holds.
     */
    public final ShapeBtn filterBtn;
    /**
     * From btn_many.
     */
    public final BtnIconText leadinBtn;
    /**
     * From btn_multiple_cancel.
     */
    public final TextView cancelSelectBtn;
    /**
     * From btn_ok.
     */
    public final TextView filterConfirmBtn;
    /**
     * From btn_reset.
     */
    public final TextView filterResetBtn;
    /**
     * From btn_todo.
     */
    public final TextView notificationBtn;
    /**
     * From export_btn, a BtnIconText. The constructor parameter named exportBtn feeds this field,
     * not the field exportBtn.
     */
    public final BtnIconText exportAllBtn;
    /**
     * From filter_list_date.
     */
    public final FilterSelector timeFilter;
    /**
     * From filter_list_hope.
     */
    public final FilterSelector stageFilter;
    /**
     * From filter_list_star.
     */
    public final FilterSelector sourceFilter;
    /**
     * From filter_list_status.
     */
    public final FilterSelector typeFilter;
    /**
     * From group_date. Like the other Group fields, it is a ConstraintLayout Group, whose
     * visibility changes apply to every view it references.
     */
    public final Group customTimeLayout;
    /**
     * From group_filter.
     */
    public final Group filterPanel;
    /**
     * From group_filter_title.
     */
    public final Group normalTitleBar;
    /**
     * From group_multiple_action.
     */
    public final Group selectBottomBar;
    /**
     * From iv_all_selected.
     */
    public final ImageView selectAllIv;
    /**
     * From iv_todo_recent, and one of the few fields that keeps its lookup name.
     */
    public final ImageView ivTodoRecent;
    /**
     * From layout_choose_mode, typed as a Group even though its id starts with layout.
     */
    public final Group selectTitleBar;
    /**
     * From layout_filter, held as a plain View.
     */
    public final View filterContent;
    /**
     * From recyclerview.
     */
    public final RecyclerView recyclerView;
    /**
     * From refresh_layout, a SmartRefreshLayout.
     */
    public final SmartRefreshLayout refreshLayout;
    /**
     * From search_btn.
     */
    public final BtnIconText searchBtn;
    /**
     * From tv_date_end.
     */
    public final TextView endDateTv;
    /**
     * From tv_date_start.
     */
    public final TextView startDateTv;
    /**
     * From tv_filter.
     */
    public final TextView filterHintTv;
    /**
     * From tv_selected_tip.
     */
    public final TextView selectedCountTv;

    /**
     * Parameters follow the lookup order in bind and the call that builds the binding. Many share
     * a type, so swapping two arguments still compiles but binds the wrong views. bgFilter,
     * bgMultipleAction, titleBg, tvAllSelected, tvSort, tvTitle and the three divider views are
     * accepted but not stored.
     */
    public ItemListBinding(ConstraintLayout rootView, BtnIconText addBtn, View bgFilter, View bgFilterShadow, View bgMultipleAction, TextView btnDelete, TextView btnExport, ShapeBtn btnFilter, BtnIconText btnMany, TextView btnMultipleCancel, TextView btnOk, TextView btnReset, TextView btnTodo, BtnIconText exportBtn, FilterSelector filterListDate, FilterSelector filterListHope, FilterSelector filterListStar, FilterSelector filterListStatus, Group groupDate, Group groupFilter, Group groupFilterTitle, Group groupMultipleAction, ImageView ivAllSelected, ImageView ivTodoRecent, Group layoutChooseMode, View layoutFilter, RecyclerView recyclerview, SmartRefreshLayout refreshLayout, BtnIconText searchBtn, View titleBg, TextView tvAllSelected, TextView tvDateEnd, TextView tvDateStart, TextView tvFilter, TextView tvSelectedTip, TextView tvSort, TextView tvTitle, View viewBtnDivider, View viewBtnDividerH, View viewDateDivider) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.filterMask = bgFilterShadow;
        this.deleteBtn = btnDelete;
        this.exportBtn = btnExport;
        this.filterBtn = btnFilter;
        this.leadinBtn = btnMany;
        this.cancelSelectBtn = btnMultipleCancel;
        this.filterConfirmBtn = btnOk;
        this.filterResetBtn = btnReset;
        this.notificationBtn = btnTodo;
        this.exportAllBtn = exportBtn;
        this.timeFilter = filterListDate;
        this.stageFilter = filterListHope;
        this.sourceFilter = filterListStar;
        this.typeFilter = filterListStatus;
        this.customTimeLayout = groupDate;
        this.filterPanel = groupFilter;
        this.normalTitleBar = groupFilterTitle;
        this.selectBottomBar = groupMultipleAction;
        this.selectAllIv = ivAllSelected;
        this.ivTodoRecent = ivTodoRecent;
        this.selectTitleBar = layoutChooseMode;
        this.filterContent = layoutFilter;
        this.recyclerView = recyclerview;
        this.refreshLayout = refreshLayout;
        this.searchBtn = searchBtn;
        this.endDateTv = tvDateEnd;
        this.startDateTv = tvDateStart;
        this.filterHintTv = tvFilter;
        this.selectedCountTv = tvSelectedTip;
    }

    /**
     * Returns the same reference as the public rootView field.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * The parent only supplies layout parameters during inflation, and the root is added
     * afterwards if asked. attachToParent true with a null parent throws at addView. A root
     * already added stays in the parent when bind then throws for a missing view.
     */
    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required view under rootView. Lookups run in a fixed order and the first null
     * ends the search, so only one missing view is reported even when several are absent. The
     * reported name is the resource id in camel case, such as btnOk for btn_ok.
     */
    public static ItemListBinding bind(View rootView) {
        // Set on exactly one else path, to the name of the lookup whose null ended the chain. It
        // is read only by the throw at the end.
        String missingId;
        // Each result is assigned to its declared type, so a view of another class under that id
        // throws ClassCastException here rather than reaching the null check. add_btn is stored as
        // addBtn.
        BtnIconText addBtn = rootView.findViewById(R.id.add_btn);
        if (addBtn != null) {
            // bg_filter must exist but the constructor discards it, so removing it from the layout
            // still makes bind fail.
            View bgFilter = rootView.findViewById(R.id.bg_filter);
            if (bgFilter != null) {
                // Stored as filterMask.
                View bgFilterShadow = rootView.findViewById(R.id.bg_filter_shadow);
                if (bgFilterShadow != null) {
                    // Required but not stored.
                    View bgMultipleAction = rootView.findViewById(R.id.bg_multiple_action);
                    if (bgMultipleAction != null) {
                        // Stored as deleteBtn.
                        TextView btnDelete = rootView.findViewById(R.id.btn_delete);
                        if (btnDelete != null) {
                            // btn_export becomes the field exportBtn.
                            TextView btnExport = rootView.findViewById(R.id.btn_export);
                            if (btnExport != null) {
                                // Stored as filterBtn.
                                ShapeBtn btnFilter = rootView.findViewById(R.id.btn_filter);
                                if (btnFilter != null) {
                                    // Stored as leadinBtn.
                                    BtnIconText btnMany = rootView.findViewById(R.id.btn_many);
                                    if (btnMany != null) {
                                        // Stored as cancelSelectBtn.
                                        TextView btnMultipleCancel = rootView.findViewById(R.id.btn_multiple_cancel);
                                        if (btnMultipleCancel != null) {
                                            // Stored as filterConfirmBtn.
                                            TextView btnOk = rootView.findViewById(R.id.btn_ok);
                                            if (btnOk != null) {
                                                // Stored as filterResetBtn.
                                                TextView btnReset = rootView.findViewById(R.id.btn_reset);
                                                if (btnReset != null) {
                                                    // Stored as notificationBtn.
                                                    TextView btnTodo = rootView.findViewById(R.id.btn_todo);
                                                    if (btnTodo != null) {
                                                        // export_btn becomes the field exportAllBtn. The
                                                        // local named exportBtn is not the field of that
                                                        // name.
                                                        BtnIconText exportBtn = rootView.findViewById(R.id.export_btn);
                                                        if (exportBtn != null) {
                                                            // The four FilterSelector lookups, date, hope, star
                                                            // and status, map in that order to timeFilter,
                                                            // stageFilter, sourceFilter and typeFilter. This one
                                                            // is stored as timeFilter.
                                                            FilterSelector filterListDate = rootView.findViewById(R.id.filter_list_date);
                                                            if (filterListDate != null) {
                                                                // Stored as stageFilter.
                                                                FilterSelector filterListHope = rootView.findViewById(R.id.filter_list_hope);
                                                                if (filterListHope != null) {
                                                                    // Stored as sourceFilter.
                                                                    FilterSelector filterListStar = rootView.findViewById(R.id.filter_list_star);
                                                                    if (filterListStar != null) {
                                                                        // Stored as typeFilter.
                                                                        FilterSelector filterListStatus = rootView.findViewById(R.id.filter_list_status);
                                                                        if (filterListStatus != null) {
                                                                            // The four Group lookups that follow map in order to
                                                                            // customTimeLayout, filterPanel, normalTitleBar and
                                                                            // selectBottomBar. This one is stored as
                                                                            // customTimeLayout.
                                                                            Group groupDate = rootView.findViewById(R.id.group_date);
                                                                            if (groupDate != null) {
                                                                                // Stored as filterPanel.
                                                                                Group groupFilter = rootView.findViewById(R.id.group_filter);
                                                                                if (groupFilter != null) {
                                                                                    // Stored as normalTitleBar.
                                                                                    Group groupFilterTitle = rootView.findViewById(R.id.group_filter_title);
                                                                                    if (groupFilterTitle != null) {
                                                                                        // Stored as selectBottomBar.
                                                                                        Group groupMultipleAction = rootView.findViewById(R.id.group_multiple_action);
                                                                                        if (groupMultipleAction != null) {
                                                                                            // Stored as selectAllIv.
                                                                                            ImageView ivAllSelected = rootView.findViewById(R.id.iv_all_selected);
                                                                                            if (ivAllSelected != null) {
                                                                                                // Stored under its own name.
                                                                                                ImageView ivTodoRecent = rootView.findViewById(R.id.iv_todo_recent);
                                                                                                if (ivTodoRecent != null) {
                                                                                                    // A Group stored as selectTitleBar.
                                                                                                    Group layoutChooseMode = rootView.findViewById(R.id.layout_choose_mode);
                                                                                                    if (layoutChooseMode != null) {
                                                                                                        // Stored as filterContent.
                                                                                                        View layoutFilter = rootView.findViewById(R.id.layout_filter);
                                                                                                        if (layoutFilter != null) {
                                                                                                            // Stored as recyclerView. The id has no underscore,
                                                                                                            // so a miss is reported as the all-lower-case
                                                                                                            // recyclerview.
                                                                                                            RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
                                                                                                            if (recyclerview != null) {
                                                                                                                // Stored under its own name.
                                                                                                                SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
                                                                                                                if (refreshLayout != null) {
                                                                                                                    // Stored under its own name.
                                                                                                                    BtnIconText searchBtn = rootView.findViewById(R.id.search_btn);
                                                                                                                    if (searchBtn != null) {
                                                                                                                        // From here to the end, only tv_date_end,
                                                                                                                        // tv_date_start, tv_filter and tv_selected_tip are
                                                                                                                        // kept. title_bg, tv_all_selected, tv_sort, tv_title
                                                                                                                        // and the three dividers are checked and then
                                                                                                                        // dropped.
                                                                                                                        View titleBg = rootView.findViewById(R.id.title_bg);
                                                                                                                        if (titleBg != null) {
                                                                                                                            // Required but not stored.
                                                                                                                            TextView tvAllSelected = rootView.findViewById(R.id.tv_all_selected);
                                                                                                                            if (tvAllSelected != null) {
                                                                                                                                // Stored as endDateTv.
                                                                                                                                TextView tvDateEnd = rootView.findViewById(R.id.tv_date_end);
                                                                                                                                if (tvDateEnd != null) {
                                                                                                                                    // Stored as startDateTv.
                                                                                                                                    TextView tvDateStart = rootView.findViewById(R.id.tv_date_start);
                                                                                                                                    if (tvDateStart != null) {
                                                                                                                                        // Stored as filterHintTv.
                                                                                                                                        TextView tvFilter = rootView.findViewById(R.id.tv_filter);
                                                                                                                                        if (tvFilter != null) {
                                                                                                                                            // Stored as selectedCountTv.
                                                                                                                                            TextView tvSelectedTip = rootView.findViewById(R.id.tv_selected_tip);
                                                                                                                                            if (tvSelectedTip != null) {
                                                                                                                                                // Required but not stored.
                                                                                                                                                TextView tvSort = rootView.findViewById(R.id.tv_sort);
                                                                                                                                                if (tvSort != null) {
                                                                                                                                                    // Required but not stored.
                                                                                                                                                    TextView tvTitle = rootView.findViewById(R.id.tv_title);
                                                                                                                                                    if (tvTitle != null) {
                                                                                                                                                        // Required but not stored, like the two divider
                                                                                                                                                        // lookups after it.
                                                                                                                                                        View viewBtnDivider = rootView.findViewById(R.id.view_btn_divider);
                                                                                                                                                        if (viewBtnDivider != null) {
                                                                                                                                                            View viewBtnDividerH = rootView.findViewById(R.id.view_btn_divider_h);
                                                                                                                                                            if (viewBtnDividerH != null) {
                                                                                                                                                                View viewDateDivider = rootView.findViewById(R.id.view_date_divider);
                                                                                                                                                                if (viewDateDivider != null) {
                                                                                                                                                                    // Reached only when all 39 lookups succeeded. Only
                                                                                                                                                                    // then is the root cast to ConstraintLayout, so a
                                                                                                                                                                    // root of another class fails with
                                                                                                                                                                    // ClassCastException rather than a missing-view
                                                                                                                                                                    // message.
                                                                                                                                                                    return new ItemListBinding((ConstraintLayout) rootView, addBtn, bgFilter, bgFilterShadow, bgMultipleAction, btnDelete, btnExport, btnFilter, btnMany, btnMultipleCancel, btnOk, btnReset, btnTodo, exportBtn, filterListDate, filterListHope, filterListStar, filterListStatus, groupDate, groupFilter, groupFilterTitle, groupMultipleAction, ivAllSelected, ivTodoRecent, layoutChooseMode, layoutFilter, recyclerview, refreshLayout, searchBtn, titleBg, tvAllSelected, tvDateEnd, tvDateStart, tvFilter, tvSelectedTip, tvSort, tvTitle, viewBtnDivider, viewBtnDividerH, viewDateDivider);
                                                                                                                                                                }
                                                                                                                                                                // Each else branch below names the lookup whose null
                                                                                                                                                                // ended the chain. The innermost branches come
                                                                                                                                                                // first, so these names run in reverse lookup order.
                                                                                                                                                                missingId = "viewDateDivider";
                                                                                                                                                            } else {
                                                                                                                                                                missingId = "viewBtnDividerH";
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            missingId = "viewBtnDivider";
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        missingId = "tvTitle";
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    missingId = "tvSort";
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                missingId = "tvSelectedTip";
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            missingId = "tvFilter";
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        missingId = "tvDateStart";
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    missingId = "tvDateEnd";
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                missingId = "tvAllSelected";
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            missingId = "titleBg";
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        missingId = "searchBtn";
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = "refreshLayout";
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = "recyclerview";
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = "layoutFilter";
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = "layoutChooseMode";
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = "ivTodoRecent";
                                                                                                }
                                                                                            } else {
                                                                                                missingId = "ivAllSelected";
                                                                                            }
                                                                                        } else {
                                                                                            missingId = "groupMultipleAction";
                                                                                        }
                                                                                    } else {
                                                                                        missingId = "groupFilterTitle";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "groupFilter";
                                                                                }
                                                                            } else {
                                                                                missingId = "groupDate";
                                                                            }
                                                                        } else {
                                                                            missingId = "filterListStatus";
                                                                        }
                                                                    } else {
                                                                        missingId = "filterListStar";
                                                                    }
                                                                } else {
                                                                    missingId = "filterListHope";
                                                                }
                                                            } else {
                                                                missingId = "filterListDate";
                                                            }
                                                        } else {
                                                            missingId = "exportBtn";
                                                        }
                                                    } else {
                                                        missingId = "btnTodo";
                                                    }
                                                } else {
                                                    missingId = "btnReset";
                                                }
                                            } else {
                                                missingId = "btnOk";
                                            }
                                        } else {
                                            missingId = "btnMultipleCancel";
                                        }
                                    } else {
                                        missingId = "btnMany";
                                    }
                                } else {
                                    missingId = "btnFilter";
                                }
                            } else {
                                missingId = "btnExport";
                            }
                        } else {
                            missingId = "btnDelete";
                        }
                    } else {
                        missingId = "bgMultipleAction";
                    }
                } else {
                    missingId = "bgFilterShadow";
                }
            } else {
                missingId = "bgFilter";
            }
        } else {
            // add_btn is checked first, so this branch is taken whenever add_btn is missing,
            // whatever else is also absent.
            missingId = "addBtn";
        }
        // Reached only when a lookup returned null. The message is "Missing required view with ID:
        // " plus the camel-cased resource id, for example "Missing required view with ID: btnOk".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

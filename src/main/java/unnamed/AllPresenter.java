/*
 * Narrows StarPresenter's loading to a customer query built from the view's two filter positions,
 * each applied only when non-zero.
 */
package unnamed;

import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.dial.bean.Custom;
import org.yy.dial.greendao.CustomDao;

/**
 * Loads all customers like StarPresenter, with the page's intention and follow-status filters:
 * a chosen position is the stored value.
 */
public class AllPresenter extends StarPresenter {
    public AllView allView;

    public AllPresenter(AllView view) {
        super(view);
        this.allView = view;
    }

    @Override
    public QueryBuilder<Custom> query() {
        // A fresh builder is made on every call; with both positions 0 it matches every customer.
        QueryBuilder<Custom> builder = App.getInstance().getDaoSession().getCustomDao().queryBuilder();
        if (allView.getIntentionIndex() != 0) {
            // The position is compared directly with the stored Hope value, so position 2 matches
            // customers with Hope 2, and both where calls combine with AND.
            builder.where(CustomDao.Properties.Hope.eq(allView.getIntentionIndex()));
        }
        if (allView.getFollowStatusIndex() != 0) {
            builder.where(CustomDao.Properties.Status.eq(allView.getFollowStatusIndex()));
        }
        return builder;
    }
}

/*
 * Uploads locally stored Collection records that have an SId but whose Sync flag is not 1, then
 * stores the copies the server sends back and marks them as synced. On success it posts a
 * SyncEvent carrying the server's lastUpdate. On a rejected response it shows the server message,
 * and on status 830 it also clears the user's cloud. Any exception shows a sync-failed toast.
 */
package unnamed;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.dial.greendao.DaoSession;

import org.yy.dial.base.api.BaseResponse;
import org.yy.dial.bean.Collection;
import org.yy.dial.cloud.api.bean.UploadResult;
import org.yy.dial.greendao.CollectionDao;
import org.yy.dial.R;

public class CollectionUploader {

    public DaoSession daoSession;

    public CollectionUploader() {
        daoSession = App.getInstance().getDaoSession();
    }

    /**
     * 上传没上传到云端的记录
     *
     * @return 是否全部都上传成功
     */
    public boolean uploadUnsynced() {
        CollectionApi api = new CollectionApi();
        QueryBuilder<Collection> queryBuilder = daoSession.getCollectionDao().queryBuilder();
        // Records with no SId are never picked up, and neither are records already at Sync 1. If
        // nothing matches, the method returns true without a network call.
        queryBuilder.where(CollectionDao.Properties.SId.isNotNull(), CollectionDao.Properties.Sync.notEq(1));
        List<Collection> collections = queryBuilder.list();
        if (collections.isEmpty()) {
            return true;
        }
        try {
            BaseResponse<UploadResult> response = api.upload(collections);
            if (BaseResponse.resultOk(response)) {
                // The records marked here come from the server's response list, not from the local
                // query result. Each one is written with insertOrReplace first, so update always
                // finds a row to change.
                for (Collection collection : response.data.list) {
                    daoSession.getCollectionDao().insertOrReplace(collection);
                    collection.setSync(1);
                    daoSession.getCollectionDao().update(collection);
                }
                EventBus.getDefault().post(new SyncEvent(3, response.data.lastUpdate));
                return true;
            }
            ToastUtils.show(response.message);
            // 状态码 830：清空 cloud 并通知
            if (response.status == 830 && null != App.user) {
                App.user.cloud = null;
                EventBus.getDefault().post(new CloudEvent(null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(R.string.sync_failed);
        }
        return false;
    }
}

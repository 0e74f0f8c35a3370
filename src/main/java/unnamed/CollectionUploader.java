package unnamed;

import java.util.List;

import org.yy.dial.base.MAppliction;
import org.yy.dial.base.api.BaseResponse;
import org.yy.dial.bean.Collection;
import org.yy.dial.cloud.api.bean.UploadResult;
import org.yy.dial.greendao.CollectionDao;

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
        gn0<Collection> queryBuilder = daoSession.getCollectionDao().h();
        queryBuilder.a(CollectionDao.Properties.SId.a(), CollectionDao.Properties.Sync.d(1));
        List<Collection> collections = queryBuilder.f();
        // An empty selection counts as full success and makes no upload call.
        if (collections.isEmpty()) {
            return true;
        }
        try {
            BaseResponse<UploadResult> response = api.upload(collections);
            if (BaseResponse.resultOk(response)) {
                // Only the records listed in the response get sync set to 1. Sent records missing
                // from it stay unsynced for a later run.
                for (Collection collection : response.data.list) {
                    daoSession.getCollectionDao().h(collection);
                    collection.setSync(1);
                    daoSession.getCollectionDao().j(collection);
                }
                jl0.d().a(new SyncEvent(3, response.data.lastUpdate));
                return true;
            }
            // On a non-OK response the server message is shown and false is returned.
            ToastUtils.showToast(response.message);
            // 状态码 830：清空 cloud 并通知
            if (response.status == 830 && null != MAppliction.user) {
                MAppliction.user.cloud = null;
                jl0.d().a(new UserChangedEvent(null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.postToast(2131493544);
        }
        return false;
    }
}

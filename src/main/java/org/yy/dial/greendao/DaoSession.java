/*
 * Gives each of the eight entity DAOs its own copy of the master's config, so identity caches
 * belong to one session and are not shared between sessions. The constructor clones each config,
 * starts its identity scope with the chosen type, builds the DAO on it and registers it under its
 * entity class. clear empties those scopes without touching the database. Callers reach the DAOs
 * only through the getters.
 */
package org.yy.dial.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import org.yy.dial.bean.Custom;
import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Record;
import org.yy.dial.bean.Notification;
import org.yy.dial.bean.Notify;
import org.yy.dial.bean.DailyReport;
import org.yy.dial.bean.Message;

/**
 * Holds one DAO per entity, sharing one identity scope per DAO.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These configs are kept as fields so that clear can still reach each DAO's identity scope
     * after construction.
     */
    private final DaoConfig customDaoConfig;
    private final DaoConfig contactDaoConfig;
    private final DaoConfig collectionDaoConfig;
    private final DaoConfig recordDaoConfig;
    private final DaoConfig notificationDaoConfig;
    private final DaoConfig notifyDaoConfig;
    private final DaoConfig dailyReportDaoConfig;
    private final DaoConfig messageDaoConfig;

    private final CustomDao customDao;
    private final ContactDao contactDao;
    private final CollectionDao collectionDao;
    private final RecordDao recordDao;
    private final NotificationDao notificationDao;
    private final NotifyDao notifyDao;
    private final DailyReportDao dailyReportDao;
    private final MessageDao messageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so a second session starts with its own
        // empty scope. get returns null for a DAO class the master did not register, and this line
        // then throws.
        customDaoConfig = daoConfigMap.get(CustomDao.class).clone();
        customDaoConfig.initIdentityScope(type);

        contactDaoConfig = daoConfigMap.get(ContactDao.class).clone();
        contactDaoConfig.initIdentityScope(type);

        collectionDaoConfig = daoConfigMap.get(CollectionDao.class).clone();
        collectionDaoConfig.initIdentityScope(type);

        recordDaoConfig = daoConfigMap.get(RecordDao.class).clone();
        recordDaoConfig.initIdentityScope(type);

        notificationDaoConfig = daoConfigMap.get(NotificationDao.class).clone();
        notificationDaoConfig.initIdentityScope(type);

        notifyDaoConfig = daoConfigMap.get(NotifyDao.class).clone();
        notifyDaoConfig.initIdentityScope(type);

        dailyReportDaoConfig = daoConfigMap.get(DailyReportDao.class).clone();
        dailyReportDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has its scope, and each is bound to that cloned
        // config and to this session.
        customDao = new CustomDao(customDaoConfig, this);
        contactDao = new ContactDao(contactDaoConfig, this);
        collectionDao = new CollectionDao(collectionDaoConfig, this);
        recordDao = new RecordDao(recordDaoConfig, this);
        notificationDao = new NotificationDao(notificationDaoConfig, this);
        notifyDao = new NotifyDao(notifyDaoConfig, this);
        dailyReportDao = new DailyReportDao(dailyReportDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);

        // Registering by entity class lets the inherited generic methods, such as insert or delete
        // called with an entity object, find the right DAO.
        registerDao(Custom.class, customDao);
        registerDao(Contact.class, contactDao);
        registerDao(Collection.class, collectionDao);
        registerDao(Record.class, recordDao);
        registerDao(Notification.class, notificationDao);
        registerDao(Notify.class, notifyDao);
        registerDao(DailyReport.class, dailyReportDao);
        registerDao(Message.class, messageDao);
    }

    /**
     * Only the in-memory caches are emptied. Rows stay in the database, and later loads read them
     * afresh.
     */
    public void clear() {
        customDaoConfig.clearIdentityScope();
        contactDaoConfig.clearIdentityScope();
        collectionDaoConfig.clearIdentityScope();
        recordDaoConfig.clearIdentityScope();
        notificationDaoConfig.clearIdentityScope();
        notifyDaoConfig.clearIdentityScope();
        dailyReportDaoConfig.clearIdentityScope();
        messageDaoConfig.clearIdentityScope();
    }

    public CustomDao getCustomDao() {
        return customDao;
    }

    public ContactDao getContactDao() {
        return contactDao;
    }

    public CollectionDao getCollectionDao() {
        return collectionDao;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    public NotificationDao getNotificationDao() {
        return notificationDao;
    }

    public NotifyDao getNotifyDao() {
        return notifyDao;
    }

    public DailyReportDao getDailyReportDao() {
        return dailyReportDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }
}

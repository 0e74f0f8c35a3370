/*
 * Robolectric tests of the generated greenDAO session for the app's entities. They cover Custom
 * with its to-many Record list, filters on Custom columns, and Collection and Contact queries with
 * single and batched writes. Each test opens the database through DevOpenHelper and starts a new
 * session. Small helpers insert rows and return the entities with their ids set. session.clear()
 * empties the identity cache, so later reads build fresh objects from the database instead of
 * returning cached ones.
 */
package org.yy.dial.greendao;

import static org.junit.Assert.assertEquals;

import org.greenrobot.greendao.query.QueryBuilder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Custom;
import org.yy.dial.bean.Record;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    /**
     * Set again for every test by open().
     */
    private DaoSession session;

    @Before
    public void open() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "dial.db");
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Inserts at once, so the returned Custom already has its id for later record() calls.
     */
    private Custom custom(String number, int status, int hope, boolean star) {
        Custom custom = new Custom();
        custom.setNumber(number);
        custom.setStatus(status);
        custom.setHope(hope);
        custom.setStar(star);
        session.getCustomDao().insert(custom);
        return custom;
    }

    private Record record(long customId, long time) {
        Record record = new Record();
        record.setCustomId(customId);
        record.setTime(time);
        // Content comes from the time, for example time 2 gives "r2".
        record.setContent("r" + time);
        session.getRecordDao().insert(record);
        return record;
    }

    private Contact contact(long collectionId, int state) {
        Contact contact = new Contact();
        contact.setCollectionId(collectionId);
        contact.setState(state);
        // The number comes from the state, for example state 3 gives "13800003".
        contact.setNumber("1380000" + state);
        session.getContactDao().insert(contact);
        return contact;
    }

    @Test
    public void customRowsRoundTripAndRecordsLoadNewestFirst() {
        Custom custom = custom("13800001111", 3, 2, true);
        custom.setName("张三");
        custom.setOthers("1;2");
        custom.setExtral("备注");
        custom.setInfos("[]");
        custom.setWechatAdded(1);
        custom.setLastTime(99L);
        // These fields are set after the insert, so only this update puts them in the row.
        session.getCustomDao().update(custom);
        record(custom.getId(), 1);
        record(custom.getId(), 2);
        // Belongs to a different customer id and must not appear in loaded.getRecords().
        record(custom.getId() + 1, 3);

        // Without clearing, the query could return the same cached object and would not prove the
        // fields were stored.
        session.clear();
        Custom loaded = session.getCustomDao().queryBuilder()
                .where(CustomDao.Properties.Id.eq(custom.getId())).unique();
        // All ten fields are compared in one list, so a single failure shows every mismatch.
        assertEquals(Arrays.asList("13800001111", "张三", "1;2", "备注", "[]", 3, 2, true, 1, 99L),
                Arrays.asList(loaded.getNumber(), loaded.getName(), loaded.getOthers(), loaded.getExtral(),
                        loaded.getInfos(), loaded.getStatus(), loaded.getHope(), loaded.getStar(),
                        loaded.getWechatAdded(), loaded.getLastTime()));
        List<Record> records = loaded.getRecords();
        assertEquals(2, records.size());
        // Records load newest first: time 2 comes before time 1.
        assertEquals(2, records.get(0).getTime());

        record(custom.getId(), 5);
        // The to-many list is cached on the first getRecords(), so the record with time 5 stays
        // invisible until resetRecords().
        assertEquals(2, loaded.getRecords().size());
        loaded.resetRecords();
        assertEquals(5, loaded.getRecords().get(0).getTime());

        // records.get(1) is the record with time 1.
        session.getRecordDao().delete(records.get(1));
        session.getCustomDao().delete(loaded);
        assertEquals(0, session.getCustomDao().queryBuilder().count());
        // Records with times 1, 2, 3 and 5 were stored and one was removed, leaving 3; deleting
        // the customer does not remove its records.
        assertEquals(3, session.getRecordDao().queryBuilder().count());
    }

    @Test
    public void customFiltersSelectByStarStatusHopeAndNumber() {
        custom("13800001111", 1, 5, true);
        custom("13900002222", 3, 5, false);
        custom("13800003333", 3, 1, false);
        CustomDao dao = session.getCustomDao();

        // Only the first customer is starred.
        assertEquals(1, dao.queryBuilder().where(CustomDao.Properties.Star.eq(true)).count());
        // Conditions in one where() must all hold: status 3 with hope 5 matches only
        // "13900002222".
        assertEquals(1, dao.queryBuilder().where(CustomDao.Properties.Status.eq(3),
                CustomDao.Properties.Hope.eq(5)).count());
        // The like pattern matches "138" anywhere in the number, here the first and third rows.
        assertEquals(2, dao.queryBuilder().where(CustomDao.Properties.Number.like("%138%")).count());
    }

    @Test
    public void contactsOfTaskQueriedByStateAndWrittenBack() {
        Collection local = new Collection();
        local.setName("本地");
        local.setTime(1);
        // insert returns the new row id, used as the task id below.
        long taskId = session.getCollectionDao().insert(local);
        Collection cloud = new Collection();
        cloud.setSId("s1");
        cloud.setTop(1);
        session.getCollectionDao().insert(cloud);
        QueryBuilder<Collection> tasks = session.getCollectionDao().queryBuilder();
        // The cloud task, with Top 1, sorts first under descending Top then Time.
        assertEquals("s1", tasks.orderDesc(CollectionDao.Properties.Top, CollectionDao.Properties.Time).list().get(0).getSId());
        // Only the local task has no sId; unique() requires a single match.
        assertEquals(taskId, (long) session.getCollectionDao().queryBuilder()
                .where(CollectionDao.Properties.SId.isNull()).unique().getId());

        Contact undialed = contact(taskId, 1);
        Contact dialed = contact(taskId, 2);
        Contact connected = contact(taskId, 3);
        // A state-1 contact in another collection, which the per-task count must ignore.
        contact(taskId + 1, 1);
        ContactDao dao = session.getContactDao();
        // Within the task only the contact named undialed has state 1.
        assertEquals(1, dao.queryBuilder().where(ContactDao.Properties.CollectionId.eq(taskId),
                ContactDao.Properties.State.eq(1)).count());

        undialed.setState(2);
        undialed.setCallState(22);
        dao.update(undialed);
        // Clearing the cache makes the re-read below come from the stored row, showing the
        // callState of 22 was written.
        session.clear();
        Contact reread = dao.queryBuilder().where(ContactDao.Properties.Id.eq(undialed.getId())).unique();
        assertEquals(22, reread.getCallState());

        dialed.setState(1);
        connected.setState(1);
        // Both contacts are written in one transaction, giving two state-1 contacts in the task.
        dao.updateInTx(Arrays.asList(dialed, connected));
        assertEquals(2, dao.queryBuilder().where(ContactDao.Properties.CollectionId.eq(taskId),
                ContactDao.Properties.State.eq(1)).count());

        dao.deleteInTx(Arrays.asList(dialed, connected));
        List<Contact> left = dao.queryBuilder().where(ContactDao.Properties.CollectionId.eq(taskId)).list();
        assertEquals(1, left.size());
        // The only contact left is undialed, whose state was changed to 2 earlier.
        assertEquals(2, left.get(0).getState());
    }
}

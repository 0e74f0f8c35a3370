/*
 * Drives an auto-dial run over one task's contacts in state 1, held in a local list ordered by id
 * with index marking the current one. The screen calls start and then dial. When a call ends,
 * handleDialAction records the result on the contact and the task counters and saves both. If the
 * call was on the current contact, another contact follows and the limit allows, it then starts
 * the countdown, whose last tick moves on and dials. Moving and exiting save the remark and stop
 * any pending tick, which runs on the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.yy.dial.R;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.dial.report.DailyReportActivity;
import org.yy.dial.greendao.CollectionDao;
import org.yy.dial.greendao.ContactDao;

/**
 * Steps through the undialed numbers of one task from the given index. After each call it saves
 * the outcome and, unless the daily limit stops it, counts down the dial spacing and dials the
 * next number.
 */
public class AutoPresenter {

    public interface View {
        Context getContext();

        boolean isWarningChecked();

        String getRemark();

        void dial(DialRequest request);

        void finish();

        void setResultOk();

        void showContact(Contact contact);

        void showNextContact(Contact contact);

        void showState(int state);

        void showProgress(int total, int dial, boolean recycle);

        void showCountdown(int countdown);

        void hideCountdown();

        void showWarning(String warning);

        void hideWarning();

        void showCallState(int state);
    }

    public View view;
    public Collection collection;
    /**
     * A snapshot taken at construction: dialed contacts keep their place, and skipNext and
     * removeCurrent only shrink this list.
     */
    public List<Contact> contacts;
    public int index;
    public int countdown;
    // The limit warning is raised once; unchecking it lets the countdown go on past the limit
    public boolean warned;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public AutoPresenter(View view, long collectionId, int index) {
        this.view = view;
        // The task with this id must exist: unique() returns null otherwise, and the first use of
        // collection throws NullPointerException.
        collection = App.getInstance().getDaoSession().getCollectionDao().queryBuilder()
                .where(CollectionDao.Properties.Id.eq(collectionId)).unique();
        contacts = App.getInstance().getDaoSession().getContactDao().queryBuilder()
                .where(ContactDao.Properties.CollectionId.eq(collectionId), ContactDao.Properties.State.eq(1))
                .orderAsc(ContactDao.Properties.Id).list();
        // Clamps the start index into the list, so 7 with 5 contacts becomes 4 and -1 becomes 0.
        // With no contacts, min gives -1 and max lifts it to 0, which getCurrentContact guards
        // with isEmpty.
        this.index = Math.max(0, Math.min(index, contacts.size() - 1));
    }

    public Contact getFirstContact() {
        return getCurrentContact();
    }

    public Contact getCurrentContact() {
        return contacts.isEmpty() ? null : contacts.get(index);
    }

    public Contact getNextContact() {
        return index + 1 < contacts.size() ? contacts.get(index + 1) : null;
    }

    public void start() {
        view.hideCountdown();
        view.hideWarning();
        showCurrent();
    }

    public final void showCurrent() {
        view.showContact(getCurrentContact());
        view.showNextContact(getNextContact());
        view.showCallState(0);
        showProgress();
    }

    public final void showProgress() {
        view.showProgress(collection.getTotal(), collection.getDialCount(), collection.getDialCount() > 0);
    }

    public void dial() {
        // Stops any pending countdown first so a manual dial and the countdown's own dial cannot
        // both fire; this requires a current contact, and on an empty list it throws.
        stopCountdown();
        Contact contact = getCurrentContact();
        view.dial(new DialRequest(contact.getNumber(), contact.getId(), DialRequest.Source.CONTACT));
        // Call state 21 is shown until handleDialAction replaces it with 22 for the current
        // contact; showCurrent resets it to 0.
        view.showCallState(21);
    }

    public void previous() {
        move(index - 1);
    }

    public void next() {
        move(index + 1);
    }

    public final void move(int target) {
        // Out-of-range moves are ignored, so previous on the first contact and next on the last do
        // nothing and save no remark.
        if (target < 0 || target >= contacts.size()) {
            return;
        }
        stopCountdown();
        saveRemark();
        index = target;
        showCurrent();
    }

    /**
     * Leaves the next number out of this run; it stays undialed in the task.
     */
    public void skipNext() {
        if (getNextContact() != null) {
            contacts.remove(index + 1);
            view.showNextContact(getNextContact());
        }
    }

    /**
     * Drops the current number, which the action button deleted, and shows the one after it.
     */
    public void removeCurrent() {
        stopCountdown();
        contacts.remove(index);
        if (contacts.isEmpty()) {
            view.finish();
            return;
        }
        // Removing the last entry leaves index one past the end, and clamping moves it back: index
        // 4 of 5 becomes 3 of 4.
        index = Math.min(index, contacts.size() - 1);
        showCurrent();
    }

    public void exit() {
        stopCountdown();
        saveRemark();
        view.finish();
    }

    public void release() {
        stopCountdown();
    }

    public final void stopCountdown() {
        handler.removeCallbacks(countdownTask);
        view.hideCountdown();
    }

    public final void saveRemark() {
        Contact contact = getCurrentContact();
        String remark = view.getRemark();
        // A null stored remark counts as empty, so an empty box over a null remark writes nothing;
        // any other difference updates the row and sets the result OK.
        if (!TextUtils.equals(remark, contact.getExtral() == null ? "" : contact.getExtral())) {
            contact.setExtral(remark);
            App.getInstance().getDaoSession().getContactDao().update(contact);
            view.setResultOk();
        }
    }

    /**
     * Saves the ended call on its contact and the task's counters. A first call counts as dialed
     * and in the connected or unconnected count; a later one moves between those two counts when
     * its call state changed.
     */
    public void handleDialAction(DialAction action) {
        Contact contact = null;
        // Matches by id rather than position, because the result may arrive after the user moved
        // on; with no break the last match wins, and ids outside the run are ignored.
        for (Contact item : contacts) {
            if (item.getId().equals(action.request.id)) {
                contact = item;
            }
        }
        if (contact == null) {
            return;
        }
        CallResult result = action.result;
        // Call state 0: not called yet, though it may have been marked before its call
        if (contact.getState() == 1 || contact.getCallState() == 0) {
            if (contact.getState() == 1) {
                contact.setState(2);
            }
            // Example: a contact in state 1 becomes state 2, the dial count goes from 10 to 11,
            // and the result's connected or unconnected count rises by one.
            collection.setDialCount(collection.getDialCount() + 1);
            addCallCount(result.callState, 1);
        } else if (contact.getCallState() != result.callState) {
            // Redial example: previous call state 22 and a new other state give unconnected +1 and
            // connected -1; the same state twice changes no count.
            addCallCount(result.callState, 1);
            addCallCount(contact.getCallState(), -1);
        }
        contact.setCallState(result.callState);
        contact.setDuration(result.duration);
        contact.setLastTime(result.time);
        if (contact == getCurrentContact()) {
            // The current contact's remark is copied from the box so that the update below does
            // not write an older value over what was typed.
            contact.setExtral(view.getRemark());
            view.showState(contact.getState());
            view.showCallState(22);
        }
        App.getInstance().getDaoSession().getContactDao().update(contact);
        saveCollection();
        showProgress();

        if (contact != getCurrentContact() || getNextContact() == null || limitReached()) {
            return;
        }
        // Spacing defaults to 5 seconds when unset; with the switch off, countdown is 0 and tick
        // dials the next number at once.
        countdown = PrefUtil.getBoolean("dial_space_switch", true) ? PrefUtil.getInt("dial_space", 5) : 0;
        tick();
    }

    /**
     * Shows the seconds left and dials the next number when none are.
     */
    public final void tick() {
        if (countdown > 0) {
            // Shows the value and then decrements: 5 shows 5, 4, 3, 2 and 1 one second apart, and
            // the sixth tick, at 0, moves on and dials.
            view.showCountdown(countdown--);
            handler.postDelayed(countdownTask, 1000);
        } else {
            next();
            dial();
        }
    }

    public final void addCallCount(int callState, int count) {
        if (callState == 22) {
            collection.setCallConnectedCount(collection.getCallConnectedCount() + count);
        } else {
            collection.setCallUnconnectedCount(collection.getCallUnconnectedCount() + count);
        }
    }

    public final void saveCollection() {
        collection.setSync(0);
        App.getInstance().getDaoSession().getCollectionDao().update(collection);
        SyncManager.getInstance().requestSync();
        view.setResultOk();
    }

    public final boolean limitReached() {
        // The limit defaults to 29 when unset and is compared with the total from
        // DailyReportActivity.refreshReport(), so a total of 29 against a limit of 29 counts as
        // reached.
        int limit = PrefUtil.getInt("dial_limit", 29);
        if (!PrefUtil.getBoolean("dial_limit_switch", true) || DailyReportActivity.refreshReport().getTotal() < limit) {
            return false;
        }
        if (!warned) {
            warned = true;
            view.showWarning(view.getContext().getString(R.string.auto_limit_warning, limit));
        }
        return view.isWarningChecked();
    }

    /**
     * Toggles state 3 (connected) and state 4 (unconnected) against 2; the task's connectedCount
     * counts the contacts in state 3.
     */
    public void markConnected() {
        mark(3);
    }

    public void markUnconnected() {
        mark(4);
    }

    public final void mark(int state) {
        Contact contact = getCurrentContact();
        // Example: a contact in state 3 marked connected again loses one from the count and
        // returns to 2, while state 4 marked connected becomes 3 and adds one.
        if (contact.getState() == 3) {
            collection.setConnectedCount(collection.getConnectedCount() - 1);
        }
        contact.setState(contact.getState() == state ? 2 : state);
        if (contact.getState() == 3) {
            collection.setConnectedCount(collection.getConnectedCount() + 1);
        }
        App.getInstance().getDaoSession().getContactDao().update(contact);
        saveCollection();
        view.showState(contact.getState());
    }

    public void markWechatAdded() {
        Contact contact = getCurrentContact();
        EventTracker.openWechat(view.getContext(), contact.getNumber());
        contact.setWechatAdded(1);
        App.getInstance().getDaoSession().getContactDao().update(contact);
        view.setResultOk();
    }

    public void onNumberLongClick() {
        ShareUtil.copy(view.getContext(), getCurrentContact().getNumber());
    }

    public void onNameLongClick() {
        ShareUtil.copy(view.getContext(), getCurrentContact().getName());
    }

    /**
     * Lists the extra numbers; the chosen one becomes the primary number and the old primary
     * joins the extras.
     */
    public void showOthers() {
        final Contact contact = getCurrentContact();
        if (TextUtils.isEmpty(contact.getOthers())) {
            return;
        }
        // Extra numbers are stored joined by semicolons; they are copied into an ArrayList because
        // Arrays.asList is fixed-size and the remove and add below would throw.
        List<String> numbers = new ArrayList<>(Arrays.asList(contact.getOthers().split(";")));
        new FilterPopup<List<String>>(view.getContext(), numbers).show(new FilterPopup.FilterListener<List<String>>() {
            @Override
            public void onSelected(int position, List<String> data) {
                // Swap example: number A with others B;C, choosing C, gives number C and others
                // B;A.
                String number = data.remove(position);
                data.add(contact.getNumber());
                contact.setNumber(number);
                contact.setOthers(String.join(";", data));
                App.getInstance().getDaoSession().getContactDao().update(contact);
                view.showContact(contact);
                view.setResultOk();
            }
        }, numbers);
    }
}

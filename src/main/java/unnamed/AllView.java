/*
 * Adds the two filter positions that a presenter reads when it builds its customer query.
 */
package unnamed;

import org.yy.dial.bean.Custom;

import java.util.List;

/**
 * The all-customers page: a list page whose two filters are positions in their option lists,
 * 0 for all.
 */
public interface AllView extends ListDataView<List<Custom>> {
    int getIntentionIndex();

    int getFollowStatusIndex();
}

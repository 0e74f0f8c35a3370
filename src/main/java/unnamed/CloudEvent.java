/*
 * Wraps a single Cloud object, set by the constructor, in an event type.
 */
package unnamed;

import org.yy.dial.cloud.api.bean.Cloud;

public class CloudEvent {
    public Cloud cloud;

    public CloudEvent(Cloud cloud) {
        this.cloud = cloud;
    }
}

/*
 * A plain holder that pairs a DialRequest with its dial time, talk seconds and connection state.
 */
package unnamed;

/**
 * How a placed call ended, read from the call log.
 */
public class CallResult {
    public DialRequest request;
    // 拨号时间
    public long time;
    // 通话秒数
    public long duration;
    // 22 已接通，21 未接通
    public int callState;
}

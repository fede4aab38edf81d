// Stand-in for cn.smssdk.EventHandler (MobTech SMSSDK, not served): receives the results of SMSSDK
// calls once registered with SMSSDK.registerEventHandler.
package cn.smssdk;

public class EventHandler {
    /**
     * @param event  SMSSDK.EVENT_GET_VERIFICATION_CODE or SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE
     * @param result SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR
     * @param data   on success: Boolean (get code) or a HashMap with "country" and "phone" (submit);
     *               on error: the Throwable
     */
    public void afterEvent(int event, int result, Object data) {
    }
}

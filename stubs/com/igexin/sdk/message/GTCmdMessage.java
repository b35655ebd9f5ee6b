// Stand-in for the Getui push SDK's GTCmdMessage (not rebuilt; written from the app's calls): the result
// of a push command, by action code.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}

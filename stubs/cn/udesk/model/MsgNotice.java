// Stand-in for the Udesk SDK's model.MsgNotice: a new-message notice.
package cn.udesk.model;

public class MsgNotice {
}

package cn.com.ralvazo.easymakelibrary.protocol.ffjz;

/**
 * 举报提交的应答：服务器为这份举报编的号
 */
public class CommitFFJZResponse {
    String id;
}

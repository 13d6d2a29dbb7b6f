package cn.com.ralvazo.easymakelibrary.protocol.ffjz;

/**
 * 举报提交的应答
 */
public class CommitFFJZResponse {
}

/*
 * Collects one illegal-fund-raising report and sends it. The constructor turns the form fields
 * into params and the image paths into files. queue uploads both as multipart to the politics
 * host, then passes this request back with the parsed response or the error.
 */
package cn.com.ralvazo.easymakelibrary.protocol.ffjz;

import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.network.ENHttp;
import cn.com.ralvazo.easymakelibrary.network.RequestDoneCallback;
import cn.com.ralvazo.easymakelibrary.tools.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 提交非法集资举报：表单字段与现场图片（img0、img1…）一起以 multipart 上传
 */
public class CommitFFJZRequest {
    private final Map<String, String> params = new HashMap<>();
    /**
     * Insertion-ordered, so the images go into the body as img0, img1 and so on, in list order.
     */
    private final Map<String, File> files = new LinkedHashMap<>();

    public CommitFFJZRequest(String name, String contactInformation, String idCard, String beReportName,
                             String section, String street, String locationDetail, String reportDetail,
                             String valcode, ArrayList<String> imgs) {
        // Null fields are kept here but skipped when the multipart body is written.
        params.put("name", name);
        params.put("contactInformation", contactInformation);
        params.put("idCard", idCard);
        params.put("beReportName", beReportName);
        params.put("section", section);
        params.put("street", street);
        params.put("locationDetail", locationDetail);
        params.put("reportDetail", reportDetail);
        params.put("valcode", valcode);
        if (imgs != null) {
            for (int i = 0; i < imgs.size(); i++) {
                // Paths are not checked here; a missing file shows up later as a TYPE_CONNECT
                // error when the body is written.
                files.put("img" + i, new File(imgs.get(i)));
            }
        }
    }

    /** 结果在主线程回调 */
    public void queue(final RequestDoneCallback<CommitFFJZRequest, CommitFFJZResponse> callback) {
        // The returned handle is discarded, so a queued report can't be canceled; callback must
        // not be null, because it is called without a check.
        ENHttp.upload(Config.curConfig().getPoliticsHost(), "/civic/ffjz/commit", "commitFFJZ", params, files,
                CommitFFJZResponse.class, new Callback<CommitFFJZResponse>() {
                    @Override
                    public void onComplete(CommitFFJZResponse data, IError error) {
                        callback.onRequestDone(CommitFFJZRequest.this, data, error);
                    }
                });
    }
}

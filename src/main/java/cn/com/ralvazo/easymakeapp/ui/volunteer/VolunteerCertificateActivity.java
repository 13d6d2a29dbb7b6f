/*
 * Shows the user's volunteer certificate. setupLayout starts the loading view and requests the
 * certificate from EMVolunteer; on success it fills a formatted text block and loads the photo. On
 * error the loading view offers a reload, which recreates the whole activity.
 */
package cn.com.ralvazo.easymakeapp.ui.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.utils.imageloader.ImageLoadKits;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.dialog.ErrorKits;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.EMVolunteer;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.bean.volunteer.VolunteerCertificate;

/**
 * 我的义工证
 */
public class VolunteerCertificateActivity extends BaseActivity {
    public static void startMe(Activity activity) {
        activity.startActivity(new Intent(activity, VolunteerCertificateActivity.class));
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_volunteer_certificate;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        final LoadingImageView loading = findViewById(R.id.iv_loading);
        loading.setClickReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recreating the activity runs setupLayout again, which repeats the request.
                recreate();
            }
        });
        loading.startLoading();
        // The request starts straight away on each creation.
        EMVolunteer.loadCertificate(createCallback(new Callback<VolunteerCertificate>() {
            @Override
            public void onComplete(VolunteerCertificate c, IError error) {
                // A true result is treated as an error that has already been shown, and c is not
                // read.
                if (ErrorKits.showError(VolunteerCertificateActivity.this, error)) {
                    loading.loadError();
                    return;
                }
                // Name, certificate number, department, service duration and issue date fill the
                // certificate_text format in that order; the duration goes through String.valueOf
                // so it is passed as text.
                loading.loadComplete();
                ((TextView) findViewById(R.id.tv_certificate)).setText(getString(R.string.certificate_text, c.getTrueName(),
                        c.getCertificateNo(), c.getDeptName(), String.valueOf(c.getServiceDuration()), c.getIssueDate()));
                ImageLoadKits.loadImage(VolunteerCertificateActivity.this, c.getPhoto(), (ImageView) findViewById(R.id.iv_photo), 0, false);
            }
        }));
    }

    /** 返回（布局中 android:onClick） */
    public void back(View v) {
        onBackPressed();
    }
}

/*
 * Reads title, id and base_type from the launching intent and shows one of two dialogs. When
 * base_type is "1", the user agrees or refuses, and the choice for that id goes to
 * EndOrderPresenter. Any other value shows a single-button confirm dialog that returns to
 * MainActivity. The presenter answers through endOrderSuccess, which finishes this activity or
 * moves on to WaitPayActivity with the same id. It can also answer through endOrderFail, which
 * toasts the message and shows the agree/refuse dialog again.
 */
package com.melrovo.passenger.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.EndOrderBean;
import com.melrovo.passenger.presenter.Contract.EndOrderContract;
import com.melrovo.passenger.presenter.EndOrderPresenter;
import com.melrovo.passenger.ui.activity.MainActivity;
import com.melrovo.passenger.ui.activity.WaitPayActivity;
import com.melrovo.passenger.ui.widgets.CustomConfirmDialog;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;

public class BaseDialogActivity extends Activity implements EndOrderContract.View {
    /**
     * The dialogs are kept in fields so their own button listeners can dismiss them, and
     * showCustomDialog replaces customDialog with a new instance on every call.
     */
    private CustomConfirmDialog customConfrimDialog;
    private CustomDialog customDialog;
    private EndOrderPresenter mPresenter;
    private String title;
    /**
     * id is sent to endOrder and later forwarded to WaitPayActivity, while type is only read in
     * onCreate to pick the dialog.
     */
    private String id;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_dialog);
        // The presenter is created before any dialog is shown, because the agree and refuse
        // buttons call it directly.
        mPresenter = new EndOrderPresenter(this, this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.title = bundle.getString("title");
            this.id = bundle.getString("id");
            this.type = bundle.getString("base_type");
            Log.e("TAG","basedialog    type : " + this.type);
        }
        // If any of the three extras is missing, no dialog is shown and the activity stays on its
        // bare layout.
        if (title != null && id != null && type != null) {
            if (type.equals("1")) {
                showCustomDialog();
            } else {
                showCustomConfirmDialog();
            }
        }

    }




    /**
     * Agree sends "1" as the last endOrder argument and refuse sends "2"; the reply is handled in
     * endOrderSuccess or endOrderFail.
     */
    private void showCustomDialog() {
        customDialog = new CustomDialog(this, title, null, "同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // The current user's id and token are read at click time, not when the dialog was
                // built.
                mPresenter.endOrder(UserController.getCurrentUserInfo().getUserId(), id, UserController.getCurrentUserInfo().getToken(), "1");
            }
        }
                , "拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                mPresenter.endOrder(UserController.getCurrentUserInfo().getUserId(), id, UserController.getCurrentUserInfo().getToken(), "2");
            }
        });
        if (customDialog != null && !customDialog.isShowing()) {
            customDialog.show();
        }
    }

    /**
     * Only the OK button gets a handler (the last two arguments are null, so cancel just closes
     * the dialog); confirming returns to MainActivity without finishing this activity.
     */
    private void showCustomConfirmDialog(){
        customConfrimDialog = new CustomConfirmDialog(this,title, null, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customConfrimDialog.dismiss();
                Intent mIntent = new Intent(BaseDialogActivity.this, MainActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            }
        }, null, null);
        if (customConfrimDialog != null && !customConfrimDialog.isShowing()) {
                customConfrimDialog.show();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showL() {

    }

    @Override
    public void hideL() {

    }

    @Override
    public void endOrderSuccess(EndOrderBean endOrderBean) {
        hideL();
        if (endOrderBean != null) {
            // This local type comes from the server reply and shadows the field that holds the
            // launch type.
            String type = endOrderBean.getType();
            switch (type) {
                // A reply of "2" just closes this activity.
                case "2":
                    finish();
                    break;
                case "1":
                    // A reply of "1" carries the same order id to WaitPayActivity, and the
                    // following finish keeps Back from returning to this screen.
                    Intent intent = new Intent(this, WaitPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id",id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    break;
                // Any other reply leaves the activity open with no dialog, since the dialog was
                // already dismissed on click.
                default:
                    break;

            }
        }
    }

    @Override
    public void endOrderFail(String message) {
        hideL();
        ToastUtils.toast(this,message);
        // endOrder is only called from the agree/refuse buttons, so showing that dialog again lets
        // the user retry the choice.
        showCustomDialog();
    }
}

/*
 * Confirmation popup that removes the named ship from its group. Confirm calls the presenter's
 * removeFormTeam with the ship name and leaves the popup open. On removeFormTeamSuccess it shows a
 * toast, notifies the listener and dismisses. onFailed shows the message in a toast and keeps the
 * popup open.
 */
package com.hh.shipmap.ui.shipteam;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.shipmap.R;
import com.hh.shipmap.ui.shipteam.net.IShipTeamContract;
import com.hh.shipmap.ui.shipteam.net.ShipTeamPresenter;

import razerdp.basepopup.BasePopupWindow;

public class RemoveShipPop extends BasePopupWindow  implements IShipTeamContract.IShipTeamView{
    private TextView tvContent;
    private Context context;
    private String shipName;
    private OnClickListener listener;
    private IShipTeamContract.IShipTeamPresenter presenter;

    public RemoveShipPop(Context context, String shipName, OnClickListener listener) {
        super(context);
        this.shipName = shipName;
        this.context = context;
        this.listener = listener ;

        presenter = new ShipTeamPresenter(this);
        tvContent = (TextView) findViewById(R.id.tv_message);
        // The generic dialog_common layout gets its message text here.
        tvContent.setText("确定将该船舶移出船队？");
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the name given to the constructor. The outcome arrives through
                // removeFormTeamSuccess or onFailed.
                presenter.removeFormTeam(shipName);
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_common);
    }

    @Override
    public void onFailed(String message) {
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeFormTeamSuccess() {
        Toast.makeText(context,"操作成功！",Toast.LENGTH_SHORT).show();
        // The listener is notified before the popup dismisses, and only if one was given.
        if(listener!=null){
            listener.onConfirm();
        }
        dismiss();
    }

    public interface  OnClickListener{
        void onConfirm();
    }
}

/*
 * Lets the user toggle any number of illnesses and pick one emergency level from two lists loaded
 * from the server, then hands the picks back to the caller. init reads the caller's current picks
 * into mIllnessIdsPicked and mEmergencyIdPicked, builds one grid adapter for each list (both lists
 * start empty), and fires both requests. Each successful response refills its list in place and
 * redraws its grid. Picks are kept as ids, not positions, so they still match after the lists
 * arrive later. On confirm the result is built from the loaded lists, and an EventBus CLOSE event
 * finishes the screen at any time.
 */
package com.ixmetra.saturn.ambulance;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.entity.EmergencyBean;
import com.ixmetra.saturn.ambulance.entity.EmergencyEntity;
import com.ixmetra.saturn.ambulance.entity.IllnessBean;
import com.ixmetra.saturn.ambulance.entity.IllnessEntity;
import com.ixmetra.saturn.ambulance.entity.IllnessMsgBean;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.eventbus.EventModifyIllnessDialogActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.StringUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog-style screen that picks the illnesses (any number, none allowed) and the emergency level
 * (exactly one) of a consultation. The choices come from the server; the ones passed in start
 * picked. The result (RESULT_OK, request REQUEST_ILLNESS) carries RESULT_ILLNESS and
 * RESULT_PRIORITY.
 */
public class ModifyIllnessDialogActivity extends BaseActivity {

    /**
     * Request code that startActivityForResult passes, so the caller can tell this screen's result
     * apart from others.
     */
    public static final int REQUEST_ILLNESS = 998;
    public static final String RESULT_ILLNESS = "RESULT_ILLNESS";
    public static final String RESULT_PRIORITY = "RESULT_PRIORITY";
    /**
     * Intent extra keys for the input picks; they are private, so only startActivityForResult
     * fills them.
     */
    private static final String KEY_PARAM_ILLNESS = "PARAM_ILLNESS";
    private static final String KEY_PARAM_PRIORITY = "PARAM_PRIORITY";

    /**
     * Server list behind the illness grid. The adapter holds this same instance, so it is only
     * cleared and refilled, never reassigned.
     */
    private List<IllnessBean> mIllnesses;
    /**
     * disease_type_id values currently picked. As a set, duplicate ids in the input collapse into
     * one, and a tap can toggle an id with a single remove-or-add.
     */
    private Set<String> mIllnessIdsPicked;
    private CommonAdapter<IllnessBean> mAdapterIllness;
    private List<EmergencyBean> mEmergencies;
    /**
     * Id of the single picked level. It stays null until the input extra or a tap sets it.
     */
    private String mEmergencyIdPicked;
    private CommonAdapter<EmergencyBean> mAdapterEmergency;

    /**
     * @param consultationId the caller's consultation (0 before one is created); the caller itself
     *                       tells the others about the change
     */
    public static void startActivityForResult(Activity activity, int consultationId,
                                              ArrayList<IllnessMsgBean> illness, EmergencyBean emergency) {
        // Either extra may be null; init treats null as nothing picked.
        Intent intent = new Intent(activity, ModifyIllnessDialogActivity.class);
        intent.putParcelableArrayListExtra(KEY_PARAM_ILLNESS, illness);
        intent.putExtra(KEY_PARAM_PRIORITY, emergency);
        // The caller receives REQUEST_ILLNESS in onActivityResult, together with whatever onClick
        // set as the result.
        activity.startActivityForResult(intent, REQUEST_ILLNESS);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_modify_illness_dialog;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected boolean isRegisterEventbus() {
        // Turns on EventBus registration so that onReceive can close the screen.
        return true;
    }

    @Override
    protected void init() {
        // The seeding happens before the adapters exist, so the first draw already shows the
        // caller's picks. A null list leaves the set empty.
        mIllnessIdsPicked = new HashSet<>();
        ArrayList<IllnessMsgBean> illness = getIntent().getParcelableArrayListExtra(KEY_PARAM_ILLNESS);
        if (illness != null) {
            for (IllnessMsgBean bean : illness) {
                mIllnessIdsPicked.add(bean.getId());
            }
        }
        EmergencyBean emergency = getIntent().getParcelableExtra(KEY_PARAM_PRIORITY);
        if (emergency != null) {
            // Only the id is kept; on confirm the bean is looked up again in mEmergencies.
            mEmergencyIdPicked = emergency.getId();
        }

        mIllnesses = new ArrayList<>();
        // The adapter binds to mIllnesses by reference, which is why getIllness clears and adds to
        // this list instead of assigning a new one.
        mAdapterIllness = new CommonAdapter<IllnessBean>(this, R.layout.item_illness, mIllnesses) {
            @Override
            protected void convert(ViewHolder holder, IllnessBean item, int position) {
                holder.setText(R.id.tv_name, item.getNameByLanguage(ModifyIllnessDialogActivity.this));
                // The highlight is recomputed from the set on every bind. A picked id that is not
                // in the list is simply never shown.
                holder.getView(R.id.tv_name).setSelected(mIllnessIdsPicked.contains(item.getDisease_type_id()));
            }
        };
        GridView gvIllness = (GridView) findViewById(R.id.gv_illness);
        gvIllness.setAdapter(mAdapterIllness);
        gvIllness.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String illnessId = mIllnesses.get(position).getDisease_type_id();
                // remove returns false when the id was not picked, so one call both un-picks and
                // detects the add case. For example, with {"3"} picked, tapping "3" leaves {};
                // tapping "5" then gives {"5"}.
                if (!mIllnessIdsPicked.remove(illnessId)) {
                    mIllnessIdsPicked.add(illnessId);
                }
                // The whole grid is redrawn because each cell's highlight depends on the set, not
                // on the tapped view.
                mAdapterIllness.notifyDataSetChanged();
            }
        });

        mEmergencies = new ArrayList<>();
        mAdapterEmergency = new CommonAdapter<EmergencyBean>(this, R.layout.item_emergency, mEmergencies) {
            @Override
            protected void convert(ViewHolder holder, EmergencyBean item, int position) {
                holder.setText(R.id.tv_name, item.getNameByLanguage(ModifyIllnessDialogActivity.this));
                holder.setTextColor(R.id.tv_name, StringUtil.getColor(item.getFont_color()));
                // Null-safe on the item id. A null mEmergencyIdPicked never matches, because
                // equals(null) is false.
                holder.getView(R.id.iv_select).setSelected(item.getId() != null && item.getId().equals(mEmergencyIdPicked));
            }
        };
        GridView gvEmergency = (GridView) findViewById(R.id.gv_emergency);
        gvEmergency.setAdapter(mAdapterEmergency);
        gvEmergency.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replaces the previous pick, so at most one level is picked. Tapping the picked
                // level again keeps it picked.
                mEmergencyIdPicked = mEmergencies.get(position).getId();
                mAdapterEmergency.notifyDataSetChanged();
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ensure).setOnClickListener(this);

        // Both requests are sent together. Until they return, both grids are empty and confirm
        // cannot find a level.
        getIllness();
        getEmergency();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ensure:
                EmergencyBean emergency = null;
                // Resolves the picked id against the loaded list. Empty or null ids are skipped,
                // and if several beans share the id, the last one wins.
                for (EmergencyBean bean : mEmergencies) {
                    if (!TextUtils.isEmpty(bean.getId()) && bean.getId().equals(mEmergencyIdPicked)) {
                        emergency = bean;
                    }
                }
                // Covers three cases: no level picked, the list not loaded yet, or the picked id
                // not in the list. In each case a toast is shown, the screen stays open and no
                // result is set.
                if (emergency == null) {
                    showToast("请选择紧急程度");
                    return;
                }
                // Rebuilt in server-list order, taking the id and both names from the server bean.
                // Picked ids missing from mIllnesses are left out, and an empty list is a valid
                // result.
                ArrayList<IllnessMsgBean> illness = new ArrayList<>();
                for (IllnessBean bean : mIllnesses) {
                    if (mIllnessIdsPicked.contains(bean.getDisease_type_id())) {
                        IllnessMsgBean msgBean = new IllnessMsgBean();
                        msgBean.setId(bean.getDisease_type_id());
                        msgBean.setName(bean.getName());
                        msgBean.setName_en(bean.getName_en());
                        illness.add(msgBean);
                    }
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(RESULT_ILLNESS, illness);
                intent.putExtra(RESULT_PRIORITY, emergency);
                // Cancel finishes without calling setResult, so the caller gets
                // Activity.RESULT_CANCELED and no extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getIllness() {
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_disease_type_list"), new RequestParamsMap(),
                IllnessEntity.class, new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object object) {
                        IllnessEntity entity = (IllnessEntity) object;
                        // A failed response keeps the current list and picks and shows the
                        // server's message. A successful one with null data empties the grid.
                        if (entity.isSuccess()) {
                            mIllnesses.clear();
                            if (entity.getData() != null) {
                                mIllnesses.addAll(entity.getData());
                            }
                            mAdapterIllness.notifyDataSetChanged();
                        } else {
                            showToast(entity.getErrormsgByLanguage(ModifyIllnessDialogActivity.this));
                        }
                    }
                }, true);
    }

    private void getEmergency() {
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_emergency_list"), new RequestParamsMap(),
                EmergencyEntity.class, new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object object) {
                        EmergencyEntity entity = (EmergencyEntity) object;
                        if (entity.isSuccess()) {
                            // Handled like getIllness: the list is refilled in place because
                            // mAdapterEmergency holds it.
                            mEmergencies.clear();
                            if (entity.getData() != null) {
                                mEmergencies.addAll(entity.getData());
                            }
                            mAdapterEmergency.notifyDataSetChanged();
                        } else {
                            showToast(entity.getErrormsgByLanguage(ModifyIllnessDialogActivity.this));
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventModifyIllnessDialogActivity event) {
        // Only the CLOSE key finishes the screen; other keys are ignored. ThreadMode.MAIN delivers
        // the event on the main thread, where finish is called.
        if ("CLOSE".equals(event.getKeyEvent())) {
            finish();
        }
    }
}

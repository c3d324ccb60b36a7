/*
 * Collects a user name, a nickname and a password typed twice, validates them locally and passes
 * them to the presenter for registration. The registerSucceed callback copies the entered account
 * and password into the returned user, writes both to SharePreferenceUtils and saves the user in
 * AppConfiguration. It then closes the host activity. accountRepeated only shows the message it
 * receives. The back icon and the already-have-account link both trigger the activity's back
 * navigation.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.presenter.RegisterFragmentPresenter;
import com.zalmelio.connotations.android.mine.view.RegisterFragmentView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentRegisterBinding;
import com.zalmelio.connotations.utils.PublicUtil;
import com.zalmelio.connotations.utils.SharePreferenceUtils;

import javax.inject.Inject;

public class RegisterFragment extends BaseFragment<FragmentRegisterBinding, RegisterFragmentView, RegisterFragmentPresenter>
        implements RegisterFragmentView, View.OnClickListener {

    @Inject
    RegisterFragmentPresenter  presenter;
    @Inject
    Context  context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = loadView(R.layout.fragment_register,container,context);
        // The app name from PublicUtil is placed in the header once, when the view is created.
        fragmentBlinding.tvAppName.setText(PublicUtil.getAppName());
        initListener();
        return view;
    }

    private void initListener() {
        fragmentBlinding.tvRegister.setOnClickListener(this);
        fragmentBlinding.tvHas.setOnClickListener(this);
        fragmentBlinding.ivBack.setOnClickListener(this);
        // Puts focus on the user name field so that typing starts there.
        fragmentBlinding.etUserName.requestFocus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @NonNull
    @Override
    public RegisterFragmentPresenter createPresenter() {
        return presenter;
    }

    private void loadData() {

    }

    @Override
    protected void onStatusClick(int tag) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvRegister:
                if (checkInfo()){
                    // Arguments go to the presenter in the order user name, password, nickname.
                    // The trimmed text is read from the fields again here rather than taken from
                    // checkInfo.
                    presenter.register(
                           fragmentBlinding.etUserName.getText().toString().trim(),
                            fragmentBlinding.etPassword.getText().toString().trim(),
                            fragmentBlinding.etNickName.getText().toString().trim()

                    );
                }
                break;
            case R.id.ivBack:
            // Falls through, so both ids go back through the host activity.
            case R.id.tvHas:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false: empty user
     * name, empty nickname, either password empty, passwords that differ, then a length under 6.
     * For example, "abc12" typed twice passes the equality check but fails the length check, since
     * 5 < 6. Input that is only whitespace counts as empty because every value is trimmed first.
     */
    private boolean checkInfo() {
        String loginName = fragmentBlinding.etUserName.getText().toString().trim();
        String name = fragmentBlinding.etNickName.getText().toString().trim();
        String password = fragmentBlinding.etPassword.getText().toString().trim();
        String passwords = fragmentBlinding.etPassword2.getText().toString().trim();

        if (TextUtils.isEmpty(loginName)){
            Toast.makeText(context, "请输入用户名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(name)){
            Toast.makeText(context, "请输入昵称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwords)){
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!password.equals(passwords)){
            Toast.makeText(context, "两次输入的密码不相同，请重新输入！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (password.length() < 6){
            Toast.makeText(context, "请输入6-12位密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void registerSucceed(UserBean userBean) {
        // A null user is ignored: nothing is stored and the activity stays open.
        if (userBean != null){
            // Account and password are read from the input fields when the callback runs, not
            // taken from the request that was sent.
            userBean.setUserAccount(fragmentBlinding.etUserName.getText().toString().trim());
            userBean.setUserPW(fragmentBlinding.etPassword.getText().toString().trim());
            SharePreferenceUtils.put("userAccount",userBean.getUserAccount());
            SharePreferenceUtils.put("userSPPW",userBean.getUserPW());
            // The user is saved before finish(), so any screen resumed afterwards reads the new
            // user from AppConfiguration.
            AppConfiguration.getInstance().setUserLoginBean(userBean).saveAppConfiguration();
            getActivity().finish();
        }
    }

    @Override
    public void accountRepeated(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

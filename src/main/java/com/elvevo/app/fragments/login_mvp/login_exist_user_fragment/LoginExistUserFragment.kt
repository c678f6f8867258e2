/*
 * Shows a login screen for an existing user, built from a response object passed in the fragment
 * arguments, and opens the next screen when the activity-scoped view model emits a navigation
 * event. onCreate reads the argument into screenState before any view exists. onCreateView
 * inflates the binding and subscribes to the view model, and onViewCreated then binds screenState
 * and wires both buttons. The login button shows the loading indicator, and the navigate and
 * loading observers dismiss it. Because the view model comes from the activity's provider,
 * fragments of the same activity that ask for this class share its instance and events.
 */
package com.elvevo.app.fragments.login_mvp.login_exist_user_fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.LoginExistUserFragmentBinding
import com.raltevo.android.vhbuildertools.login.LoginExistUserModel
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.existuserviewmodel.LoginExistUserViewModel
import com.raltevo.android.vhbuildertools.navigation.ProfileNavigator
import com.elvevo.app.models.response.Interface667Response

class LoginExistUserFragment : BaseFragment() {

    private lateinit var binding: LoginExistUserFragmentBinding
    /**
     * Stays null when the argument is missing or has no existUserScreen, so the layout is then
     * bound with a null model.
     */
    private var screenState: LoginExistUserModel? = null
    /**
     * Null when the fragment has no activity at subscription time; every later use goes through a
     * safe call.
     */
    private var viewModel: LoginExistUserViewModel? = null
    // The loading overlay this screen holds; dropped once the loading event has dismissed it.
    private var loading: android.app.Dialog? = null

    companion object {
        @JvmStatic
        fun newInstance(_args: Bundle): LoginExistUserFragment = LoginExistUserFragment().apply { arguments = _args }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginExistUserFragmentBinding.inflate(inflater)
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->

            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed overload is used; older versions read the value
                // untyped, and the shared cast throws if another type was stored under the key.
                bundle.getSerializable("EXIST_USER_SCREEN_DATA", Interface667Response.DO::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("EXIST_USER_SCREEN_DATA")
            } as Interface667Response.DO?

            data?.existUserScreen?.let { screenState = LoginExistUserModel(it) }
        }
        super.onCreate(savedInstanceState)
    }

    override fun refreshScreen() {
        viewModel?.cancel()
    }

    private fun initViews() {
        setTitleText("")
        setToolbarTitleRes(8)
        binding.model = screenState
        binding.loginButton.setOnClickListener { LoadingIndicator.show(activity);viewModel?.cancel() }
        binding.forgotButton.setOnClickListener { mainActivity?.onBackPressed() }
    }

    private fun observeViewModel() {
        viewModel = activity?.let {
            ViewModelProvider(it)[LoginExistUserViewModel::class.java]
        }
        // The whole event object goes into the next screen's arguments, so it must be
        // Serializable; its screenId picks the target screen type.
        viewModel?.navigateEvent?.observe(viewLifecycleOwner, Observer {
            LoadingIndicator.dismiss()
            val success1Screen = ProfileNavigator
                .screenTypeFor(it.screenId)
            val bundle = Bundle()
            bundle.putSerializable("IDENTIFICATION_SELECT_SCREEN_DATA", it)
            openFragment(success1Screen, bundle)
        })
        viewModel?.errorEvent?.observe(viewLifecycleOwner) {
            handleBaseError(it)
        }

        viewModel?.loadingEvent?.observe(viewLifecycleOwner, Observer {
            LoadingIndicator.dismiss()
            loading = null
        })
    }
}

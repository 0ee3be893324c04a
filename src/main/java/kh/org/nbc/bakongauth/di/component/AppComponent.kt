/*
 * Declares the singleton Dagger graph that combines the six listed modules and hands their
 * bindings to the app's Android entry points. The graph is built through Factory.create, which
 * also puts the supplied Context into the graph. Each inject overload then fills the @Inject
 * members of one framework-created object that Dagger cannot construct itself. Bindings marked
 * @Singleton live as long as the component instance, so one instance has to be kept and reused for
 * every inject call.
 */
package kh.org.nbc.bakongauth.di.component

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import kh.org.nbc.bakongauth.di.module.InteractorModule
import kh.org.nbc.bakongauth.di.module.NetworkModule
import kh.org.nbc.bakongauth.di.module.NotificationModule
import kh.org.nbc.bakongauth.di.module.RefreshRecentActivityModule
import kh.org.nbc.bakongauth.di.module.RepositoryModule
import kh.org.nbc.bakongauth.di.module.SecureStorageModule
import kh.org.nbc.bakongauth.service.BakongAuthMessagingService
import kh.org.nbc.bakongauth.view.activity.authentication.AuthenticationActivity
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseActivity
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity
import kh.org.nbc.bakongauth.view.activity.company_owner.CompanyOwnerActivity
import kh.org.nbc.bakongauth.view.activity.forgot_pin.ConfirmProviderActivity
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationActivity
import kh.org.nbc.bakongauth.view.activity.login.SignInActivity
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import kh.org.nbc.bakongauth.view.activity.main.MainActivity
import kh.org.nbc.bakongauth.view.activity.my_account.AccountInformationActivity
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.registration.DisplayNameActivity
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity
import kh.org.nbc.bakongauth.view.activity.scan.ScanQrActivity
import kh.org.nbc.bakongauth.view.activity.setting.SettingActivity
import kh.org.nbc.bakongauth.view.activity.splash.SplashActivity
import kh.org.nbc.bakongauth.view.activity.under_maintenance.AppUnderMaintenanceActivity
import kh.org.nbc.bakongauth.view.activity.work.TokerRefresherWorker
import kh.org.nbc.bakongauth.view.dialog.AlertDialogInformation

@Component(
    modules = [
        RepositoryModule::class,
        SecureStorageModule::class,
        InteractorModule::class,
        NotificationModule::class,
        RefreshRecentActivityModule::class,
        NetworkModule::class,
    ]
)
@Singleton
interface AppComponent {

    fun inject(service: BakongAuthMessagingService)

    fun inject(activity: AuthenticationActivity)
    fun inject(activity: AuthorisedBaseActivity)
    fun inject(activity: BaseActivity)
    fun inject(activity: CompanyOwnerActivity)
    fun inject(activity: ConfirmProviderActivity)
    fun inject(activity: InsuranceBaseActivity)
    fun inject(activity: LoginPinCodeActivity)
    fun inject(activity: PhoneVerificationActivity)
    fun inject(activity: SignInActivity)
    fun inject(activity: EmptyMainActivity)
    fun inject(activity: MainActivity)
    fun inject(activity: AccountInformationActivity)
    fun inject(activity: NewPinCodeActivity)
    fun inject(activity: DisplayNameActivity)
    fun inject(activity: RegistrationActivity)
    fun inject(activity: ScanQrActivity)
    fun inject(activity: SettingActivity)
    fun inject(activity: SplashActivity)
    fun inject(activity: AppUnderMaintenanceActivity)
    fun inject(activity: TokerRefresherWorker)

    fun inject(activity: AlertDialogInformation)

    @Component.Factory
    interface Factory {
        // The Context passed here becomes a binding that any module or @Inject constructor in the
        // graph can request; calling create twice gives two separate graphs, each with its own
        // singletons.
        fun create(@BindsInstance context: Context): AppComponent
    }
}

/*
 * Dagger wiring for the payments screens. Abstract members declare injectors for the activity and
 * three fragments and bind each repository interface to its Impl. They also put view models into
 * the ViewModel multibinding map under their class keys. HistoryViewModel, WalletViewModel and
 * InvoicesViewModel enter the map through @Binds, so Dagger must be able to build them itself.
 * CurrentPeriodViewModel and PendingPaymentsViewModel are built by hand in companion @Provides
 * methods. Those methods draw on the scope, repositories and formatter available here. The class
 * key is what lets a ViewModelProvider.Factory give a fragment its view model by type.
 */
package com.belvibex.verticals.cars.payments.di

import android.app.DownloadManager
import android.content.Context
import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.media.AndroidDownloadService
import com.belvibex.infrastructure.media.MediaService
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.payments.currentperiod.CurrentPeriodRepository
import com.belvibex.payments.currentperiod.CurrentPeriodRepositoryImpl
import com.belvibex.payments.history.HistoryRepository
import com.belvibex.payments.history.HistoryRepositoryImpl
import com.belvibex.payments.invoices.InvoicesRepository
import com.belvibex.payments.invoices.InvoicesRepositoryImpl
import com.belvibex.payments.pendingpayments.PendingPaymentsRepository
import com.belvibex.payments.pendingpayments.PendingPaymentsRepositoryImpl
import com.belvibex.payments.walletmovements.WalletMovementsRepository
import com.belvibex.payments.walletmovements.WalletMovementsRepositoryImpl
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.currentperiod.ui.CurrentPeriodViewModel
import com.belvibex.verticals.cars.payments.history.ui.HistoryFragment
import com.belvibex.verticals.cars.payments.history.ui.HistoryViewModel
import com.belvibex.verticals.cars.payments.invoices.ui.InvoicesViewModel
import com.belvibex.verticals.cars.payments.pendingpayments.ui.PendingPaymentsFragment
import com.belvibex.verticals.cars.payments.pendingpayments.ui.PendingPaymentsViewModel
import com.belvibex.verticals.cars.payments.wallet.ui.WalletFragment
import com.belvibex.verticals.cars.payments.wallet.ui.WalletViewModel
import com.belviria.domain.TrackingService
import com.common.InfrastructureProvider
import com.belvibex.verticals.cars.mvvm.di.scopes.LegacyScope
import com.belvibex.verticals.cars.payments.ui.PaymentsActivity
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyFragmentBuildersModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import com.dispatchers.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The payments tabs: their fragment injectors, their view models in the ViewModel map and the
 * repositories behind them. The current period and invoices fragments are contributed by
 * LegacyFragmentBuildersModule.
 */
@Module
abstract class PaymentsModule {

    /** The payments host; the current period and invoices tabs are contributed by LegacyFragmentBuildersModule. */
    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributePaymentsActivity(): PaymentsActivity

    @ContributesAndroidInjector
    internal abstract fun contributeHistoryFragment(): HistoryFragment

    /**
     * Same pattern as above: fills PendingPaymentsFragment's injected fields when it attaches.
     */
    @ContributesAndroidInjector
    abstract fun contributePendingPaymentsFragment(): PendingPaymentsFragment

    /**
     * Same pattern: fills WalletFragment's injected fields when it attaches.
     */
    @ContributesAndroidInjector
    abstract fun contributeWalletFragment(): WalletFragment

    /**
     * The key is the class, so a request for HistoryViewModel through the factory gets this
     * binding. A second entry with the same key would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HistoryViewModel::class)
    internal abstract fun bindHistoryViewModel(viewModel: HistoryViewModel): ViewModel

    /**
     * Dagger builds WalletViewModel from its own constructor and stores it under its class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WalletViewModel::class)
    abstract fun bindWalletViewModel(viewModel: WalletViewModel): ViewModel

    /**
     * Dagger builds InvoicesViewModel from its own constructor and stores it under its class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InvoicesViewModel::class)
    abstract fun bindInvoicesViewModel(viewModel: InvoicesViewModel): ViewModel

    /**
     * Each repository interface resolves to its Impl. Dagger must be able to construct every Impl
     * from its own constructor.
     */
    @Binds
    abstract fun bindInvoicesRepository(repository: InvoicesRepositoryImpl): InvoicesRepository

    @Binds
    abstract fun bindHistoryRepository(repository: HistoryRepositoryImpl): HistoryRepository

    @Binds
    abstract fun bindWalletMovementsRepository(repository: WalletMovementsRepositoryImpl): WalletMovementsRepository

    @Binds
    abstract fun bindPendingPaymentsRepository(repository: PendingPaymentsRepositoryImpl): PendingPaymentsRepository

    /**
     * Lets provideCurrentPeriodViewModel below ask for the interface instead of the Impl.
     */
    @Binds
    abstract fun bindCurrentPeriodRepository(repository: CurrentPeriodRepositoryImpl): CurrentPeriodRepository

    companion object {
        /** The payments view models run their repository calls on the IO dispatcher. */
        @Provides
        fun provideCoroutineScope(@IoDispatcher ioDispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(ioDispatcher)

        /** Invoice PDFs go through the system DownloadManager with the app's session cookie. */
        @Provides
        fun provideDownloadService(context: Context): MediaService.DownloadService = AndroidDownloadService(
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager,
            InfrastructureProvider.okHttpClient,
            context
        )

        @Provides
        @IntoMap
        @ViewModelKey(CurrentPeriodViewModel::class)
        fun provideCurrentPeriodViewModel(
            coroutineScope: CoroutineScope,
            repository: CurrentPeriodRepository,
            dateFormatter: PaymentsDateFormatter,
            trackingService: TrackingService
        ): ViewModel = CurrentPeriodViewModel(coroutineScope, repository, dateFormatter, trackingService)

        /**
         * Same hand-built pattern, but here the repository comes first and the scope last.
         * Swapping them to match the method above would not compile against this constructor.
         */
        @Provides
        @IntoMap
        @ViewModelKey(PendingPaymentsViewModel::class)
        fun providePendingPaymentsViewModel(
            repository: PendingPaymentsRepository,
            dateFormatter: PaymentsDateFormatter,
            coroutineScope: CoroutineScope
        ): ViewModel = PendingPaymentsViewModel(repository, dateFormatter, coroutineScope)
    }
}

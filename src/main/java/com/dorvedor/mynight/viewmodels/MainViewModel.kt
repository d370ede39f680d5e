/*
 * Turns dark or light requests into bottom-navigation color events, delivered through a
 * channel-backed flow, and exposes the sleep repository's record count as LiveData.
 */
package com.dorvedor.mynight.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dorvedor.mynight.repositories.SleepDataRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class MainViewModel(application: Application) :
    MyBaseViewModel(application)

{
    val sleepRepo = SleepDataRepository.getInstance(application)

    /**
     * With default rendezvous capacity, each send waits in viewModelScope until a collector of
     * bottomNavigationFlow takes the value, and each value reaches only one collector.
     */
    val channelTo = Channel<BottomNavigationColor>()
    val bottomNavigationFlow: Flow<BottomNavigationColor> = channelTo.receiveAsFlow()

    fun showDarkBottomNavigation(dark: Boolean) {
        viewModelScope.launch {
            if (dark)
                channelTo.send(BottomNavigationColor.DarkBottomNavigation)
            else
                channelTo.send(BottomNavigationColor.LightBottomNavigation)
        }
    }

    /**
     * Taken once, when the view model is constructed.
     */
    val sleepDataCount : LiveData<Int> = sleepRepo.getCount()

}

/*
 * Tracks whether headphones are connected, with separate atomic flags for wired and Bluetooth
 * audio. onStart sets both flags from the current device list and Bluetooth state, then registers
 * one receiver for headset plug, adapter state and ACL link broadcasts. The receiver changes a
 * flag and calls the dispatcher's onConnected or onDisconnected, which queue device events.
 * notifyState reports the combined state on demand, and onStop unregisters the receiver.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import session.AudioFocusRequester;
import worker.EventDispatcher;
import worker.ToggleTask;

import java.util.concurrent.atomic.AtomicBoolean;

public class BluetoothAudioMonitor extends ToggleTask {
    public final AudioFocusRequester audioRoute;
    public EventDispatcher dispatcher;
    /**
     * True while Bluetooth audio is taken as connected. onStart sets it and the receiver changes
     * it.
     */
    public final AtomicBoolean bluetoothConnected = new AtomicBoolean(false);
    public final AtomicBoolean wiredConnected = new AtomicBoolean(false);
    public final Context context;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice bluetoothDevice;
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "android.intent.action.HEADSET_PLUG":
                        // Broadcasts without the state extra are ignored.
                        if (intent.hasExtra("state")) {
                            // Only transitions count: state 0 while marked connected, or state 1
                            // while marked disconnected. A repeat of the current state does
                            // nothing.
                            if (wiredConnected.get() && intent.getIntExtra("state", 0) == 0) {
                                wiredConnected.set(false);
                                if (dispatcher != null) {
                                    dispatcher.onDisconnected();
                                }
                                break;
                            }
                            if (!wiredConnected.get() && intent.getIntExtra("state", 0) == 1) {
                                wiredConnected.set(true);
                                if (dispatcher != null) {
                                    dispatcher.onConnected();
                                }
                            }
                        }
                        break;
                    case "android.bluetooth.adapter.action.STATE_CHANGED":
                        // Only the adapter turning off clears the flag, and turning it on sets
                        // nothing because that waits for an ACL connection. A missing extra
                        // defaults to -1, which never matches.
                        if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1) == BluetoothAdapter.STATE_OFF && bluetoothConnected.get()) {
                            bluetoothConnected.compareAndSet(true, false);
                            if (dispatcher != null) {
                                dispatcher.onDisconnected();
                            }
                        }
                        break;
                    case "android.bluetooth.device.action.ACL_CONNECTED":
                        bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        // A device counts if its major class is audio/video, or if the profile and
                        // LE checks already show Bluetooth audio. The flag is then set and a
                        // connect is sent without checking the flag's previous value.
                        if (bluetoothDevice != null
                                && (bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO || isBluetoothAudioConnected())) {
                            bluetoothConnected.set(true);
                            if (dispatcher != null) {
                                dispatcher.onConnected();
                            }
                        }
                        break;
                    case "android.bluetooth.device.action.ACL_DISCONNECTED":
                        // An audio device's link drop, or any drop once no Bluetooth audio remains,
                        // clears the flag.
                        bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        // The flag must already be set, so repeated disconnect broadcasts send
                        // only one event.
                        if (bluetoothConnected.get() && bluetoothDevice != null
                                && (bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO || !isBluetoothAudioConnected())) {
                            bluetoothConnected.compareAndSet(true, false);
                            if (dispatcher != null) {
                                dispatcher.onDisconnected();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public BluetoothAudioMonitor(Context context, AudioFocusRequester audioFocusRequester) {
        this.context = context;
        this.audioRoute = audioFocusRequester;
    }

    @Override
    public void onStart() {
        // Both flags are set from the current devices before the receiver is registered, so later
        // broadcasts are compared with the real starting state.
        boolean wiredFound = false;
        this.bluetoothConnected.set(isBluetoothAudioConnected());
        // Input and output devices are listed together.
        AudioDeviceInfo[] devices = this.audioRoute.audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        // Wired headset/headphones among the outputs
        for (AudioDeviceInfo audioDeviceInfo : devices) {
            if (audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                wiredFound = true;
                break;
            }
        }
        this.wiredConnected.set(wiredFound);
        // One receiver is registered with four filters, and the single unregister in onStop
        // removes all of them.
        this.context.registerReceiver(this.receiver, new IntentFilter("android.bluetooth.device.action.ACL_CONNECTED"));
        this.context.registerReceiver(this.receiver, new IntentFilter("android.bluetooth.device.action.ACL_DISCONNECTED"));
        this.context.registerReceiver(this.receiver, new IntentFilter("android.intent.action.HEADSET_PLUG"));
        this.context.registerReceiver(this.receiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
    }

    @Override
    public void onStop() {
        this.context.unregisterReceiver(this.receiver);
    }

    /**
     * Reports connected if either the wired or the Bluetooth flag is set, otherwise disconnected.
     * Nothing is sent while stopped or without a dispatcher.
     */
    public void notifyState() {
        if (this.running.get() && this.dispatcher != null) {
            if (this.wiredConnected.get() || this.bluetoothConnected.get()) {
                this.dispatcher.onConnected();
            } else {
                this.dispatcher.onDisconnected();
            }
        }
    }

    /**
     * True if an LE audio headset or speaker is listed. Otherwise true only when a default adapter
     * exists, is enabled and has a connected HEADSET profile, so classic audio counts only through
     * that profile.
     */
    public boolean isBluetoothAudioConnected() {
        boolean bleDeviceFound = false;
        boolean headsetConnected = false;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter != null && defaultAdapter.isEnabled() && defaultAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED) {
            headsetConnected = true;
        }
        AudioDeviceInfo[] devices = this.audioRoute.audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        int length = devices.length;
        int i = 0;
        // Scans the devices and stops at the first LE headset or speaker.
        while (true) {
            if (i >= length) {
                break;
            }
            AudioDeviceInfo audioDeviceInfo = devices[i];
            if (audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                bleDeviceFound = true;
                break;
            } else if (audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLE_SPEAKER) {
                bleDeviceFound = true;
                break;
            } else {
                i++;
            }
        }
        if (bleDeviceFound) {
            return true;
        }
        return headsetConnected;
    }
}

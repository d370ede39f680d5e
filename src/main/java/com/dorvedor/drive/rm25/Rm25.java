/*
 * Wraps a native sleep-analysis engine. initialize reads the library version and state, runs the
 * native init and then requires the engine to report STANDBY. setUserProfile turns a UserProfile
 * and option flags into an Rm25Config for Rm25SetConfig. The nested enums are the state, status
 * and option values passed across the native calls, and the other native methods start, stop and
 * read results such as Rm25SleepParameters.
 */
package com.dorvedor.drive.rm25;

import com.dorvedor.drive.model.UserProfile;

public class Rm25 {
	public static final String TAG = "Rm25";

	public Rm25() {
	}
	
	/**
	 * If the init status is not SUCCESS (for example BUSY), it is returned as is; after a
	 * successful init the state is read again, and the result is SUCCESS only for STANDBY,
	 * otherwise BAD_STATE.
	 */
	public Status initialize() {
		Status status;
		// Trace messages are built but not logged
		new StringBuilder().append("initialize: Rm25GetLibVersion()->").append(Rm25GetLibVersion());

		State state = Rm25GetState();
		new StringBuilder().append("initialize: Rm25GetState()->").append(state.name());

		status = Rm25ProcessInit();
		if (status == Status.SUCCESS) {
			new StringBuilder().append("initialize: Rm25ProcessInit()->").append(status.name());

			// Check initial status
			state = Rm25GetState();
			new StringBuilder().append("initialize: Rm25GetState()->").append(state.name());
			if (state == State.STANDBY) {
				status = Status.SUCCESS;
			} else {
				status = Status.BAD_STATE;
			}
		}
		return status;
	}
	
	public Status setUserProfile(UserProfile user, SweepType sweepType,  SDBEnable sdbEnable, SEnable sEnable,
	String respReadFilePath, String respReadFilePath2) {
		Gender gender;
		// Any gender other than MALE or FEMALE falls to the default branch and is sent as FEMALE;
		// a null gender makes the switch throw NullPointerException.
		switch (user.getGender()) {
			case MALE: {
				gender = Gender.MALE;
				break;
			}
			case FEMALE: {
				gender = Gender.FEMALE;
				break;
			}
			default:
				gender = Gender.FEMALE;
				break;
		}

		// The age is narrowed to short by a plain cast before it goes into the native user info.
		Rm25UserInfo usrInfo = new Rm25UserInfo((short) user.getAge(), gender);
		
		Rm25Config rm25Config = new Rm25Config(usrInfo, sweepType, sdbEnable, sEnable, respReadFilePath, respReadFilePath2);
		return Rm25SetConfig(rm25Config);
	}

	public native String Rm25GetLibVersion();

	public native State Rm25GetState();

	public native Status Rm25ProcessInit();

	public native Status Rm25SetConfig(Rm25Config config);

	public native Status Rm25StartProcess();

	public native Status Rm25StopProcess();

	public native Status Rm25Standby();

	public native Rm25SleepParameters Rm25GetEonOutputs();

	public native SweepType Rm25GetSweepType();

	public native long Rm25GetSecondCount();

	public native int Rm25GetEpochCount();

	public enum State {
		POWER_UP, STANDBY, GO, CALC_PARAMS, DEMO,
	}

	public enum SweepType {
		SWEEP_LOWER(1), SWEEP_HIGHER(2), SWEEP_AUTO(3);

		SweepType(int value) {
		}
	}

	public enum Gender {
		MALE(0), FEMALE(1);

		Gender(int value) {
		}
	}

	public enum SDBEnable {
		SDB_DISABLE(0), SDB_ENABLE(1);

		SDBEnable(int value) {
		}
	}

	public enum SEnable {
		S_DISABLE(0), S_ENABLE(1);

		SEnable(int value) {
		}
	}

	public enum AudioMessage {
		START_WAVEFORM, CHANGE_WAVEFORM, INTERFERENCE, HARDWARE_ISSUE, HARDWARE_CHECK_PASSED, SWAP_SPEAKER, AUDIO_RESET
	}

	public enum Status {
		FAIL(-1), SUCCESS(0), UNFINISHED(1), BUSY(2), CANCELLED(3), INSUFFICIENT_DATA(
				4), READY(5), RECORDING(6), BAD_EPOCH_INDEX(7), BAD_TIME(8), BAD_POINTER(
				9), BAD_STATE(10), ADDON_FAIL(11);

		Status(int value) {
		}
	}

	public enum BreakFlag {
		USER_AWAKE(0), USER_UNKNOWN(1);

		public int value;

		/**
		 * The only enum here that keeps its code in a field, readable through toInt, so
		 * USER_UNKNOWN gives 1.
		 */
		BreakFlag(int value) {
			this.value = value;
		}

		public int toInt() {
			return value;
		}
	}
}

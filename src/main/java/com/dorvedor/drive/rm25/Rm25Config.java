/*
 * Carries the settings given to the native Rm25SetConfig call: user info, sweep type, two enable
 * flags and two read paths, all filled by the constructor into public fields.
 */
package com.dorvedor.drive.rm25;

public class Rm25Config {
	public Rm25.SweepType sweepType;
	public Rm25UserInfo userInfo;
	public String readPath;
	public String readPath2;
	public Rm25.SEnable sEnable;
	public Rm25.SDBEnable sdbEnable;
	
	public Rm25Config(Rm25UserInfo userInfo, Rm25.SweepType sweepType, Rm25.SDBEnable sdbEnable, Rm25.SEnable sEnable,
					  String readPath, String readPath2) {
		super();
		this.userInfo = userInfo;
		this.sweepType = sweepType;
		this.sdbEnable = sdbEnable;
		this.sEnable = sEnable;
		this.readPath = readPath;
		this.readPath2 = readPath2;
	}
}

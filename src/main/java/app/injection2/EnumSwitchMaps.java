package app.injection2;

import app.dto.QuestStatus;
import taxi.tap30.driver.corelegacy.controller.DialogController;

// Maps enum ordinals to switch case numbers.
public final class EnumSwitchMaps
{
	/**
	 * Each array is indexed by a constant's ordinal() and holds its case number, counting from 1.
	 * Constants not listed keep Java's default 0. Sizing by values().length keeps every ordinal in
	 * range.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[HomeController.MyLocationState.values().length];
	public static final int[] $EnumSwitchMapping$1;
	public static final int[] $EnumSwitchMapping$2;
	public static final int[] $EnumSwitchMapping$3;
	public static final int[] $EnumSwitchMapping$4;
	public static final int[] $EnumSwitchMapping$5;

	/**
	 * Built at class initialization from ordinal(), so reordering an enum's constants keeps these
	 * mappings right with no change here.
	 */
	static
	{
		$EnumSwitchMapping$0[HomeController.MyLocationState.ENABLED.ordinal()] = 1;
		$EnumSwitchMapping$0[HomeController.MyLocationState.DISABLED.ordinal()] = 2;
		$EnumSwitchMapping$1 = new int[QuestStatus.values().length];
		$EnumSwitchMapping$1[QuestStatus.TODO.ordinal()] = 1;
		$EnumSwitchMapping$1[QuestStatus.IN_PROGRESS.ordinal()] = 2;
		$EnumSwitchMapping$1[QuestStatus.DONE.ordinal()] = 3;
		$EnumSwitchMapping$1[QuestStatus.EXPIRED.ordinal()] = 4;
		$EnumSwitchMapping$2 = new int[QuestStatus.values().length];
		$EnumSwitchMapping$2[QuestStatus.TODO.ordinal()] = 1;
		$EnumSwitchMapping$2[QuestStatus.IN_PROGRESS.ordinal()] = 2;
		$EnumSwitchMapping$2[QuestStatus.DONE.ordinal()] = 3;
		$EnumSwitchMapping$2[QuestStatus.EXPIRED.ordinal()] = 4;
		$EnumSwitchMapping$3 = new int[DialogController.DialogButton.values().length];
		$EnumSwitchMapping$3[DialogController.DialogButton.ON_POSITIVE_CLICKED.ordinal()] = 1;
		// Only three DialogEvent constants get a case number in this array; every other event
		// reads 0.
		$EnumSwitchMapping$4 = new int[DialogController.DialogButton.values().length];
		$EnumSwitchMapping$4[DialogController.DialogButton.ON_POSITIVE_CLICKED.ordinal()] = 1;
		$EnumSwitchMapping$4[DialogController.DialogButton.ON_DETACH.ordinal()] = 2;
		$EnumSwitchMapping$4[DialogController.DialogButton.ON_ATTACH.ordinal()] = 3;
		$EnumSwitchMapping$5 = new int[DialogController.DialogButton.values().length];
		$EnumSwitchMapping$5[DialogController.DialogButton.ON_POSITIVE_CLICKED.ordinal()] = 1;
	}
}

/*
 * Shows a text field prefilled with a profile's name and two buttons: Save hands the trimmed text
 * to ProfileManager.rename, while Cancel changes nothing; both then return to the parent screen
 * passed in. The new name reaches disk through ProfileManager's sanitizing, so a name like "my
 * profile" is stored as my_profile.json and later listed as my_profile.
 */
package com.qualeno;

import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class RenameProfileScreen extends class_437 {

	private final class_437 parent;
	private final String oldName;
	private class_342 nameBox;

	public RenameProfileScreen(class_437 parent, String oldName) {
		super(class_2561.method_43470("Rename Profile"));
		this.parent = parent;
		this.oldName = oldName;
	}

	@Override
	protected void method_25426() {
		int width = 200;
		int height = 20;
		int startX = (this.field_22789 - width) / 2;
		// Places the field 20 above the vertical center, with Save 30 and Cancel 55 below it; the
		// title is drawn 50 above center.
		int startY = this.field_22790 / 2 - 20;

		this.nameBox = new class_342(this.field_22793, startX, startY, width, height, class_2561.method_43470("Profile Name"));
		this.nameBox.method_1852(oldName);
		this.nameBox.method_1880(50);
		this.method_37063(this.nameBox);

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> {
			String newName = this.nameBox.method_1882().trim();
			// An empty or unchanged name skips the rename but still returns to the parent.
			if (!newName.isEmpty() && !newName.equals(oldName)) {
				try {
					ProfileManager.rename(oldName, newName);
					if (this.field_22787 != null && this.field_22787.field_1724 != null) {
						this.field_22787.field_1724.method_7353(class_2561.method_43470("Renamed to: " + newName), true);
					}
				} catch (IOException e) {
					// Failure is reported after the stack trace, and control still falls through
					// to the parent screen.
					e.printStackTrace();
					if (this.field_22787 != null && this.field_22787.field_1724 != null) {
						this.field_22787.field_1724.method_7353(class_2561.method_43470("Could not rename profile: " + oldName), true);
					}
				}
			}
			if (this.field_22787 != null) this.field_22787.method_1507(this.parent);
		}).method_46434(startX, startY + 30, width, height).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> {
			if (this.field_22787 != null) this.field_22787.method_1507(this.parent);
		}).method_46434(startX, startY + 55, width, height).method_46431());
	}

	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
		super.method_25394(guiGraphics, mouseX, mouseY, delta);
		guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 50, 0xFFFFFFFF);
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}

/*
 * Builds a menu of buttons over the profile files that ProfileManager keeps: one button saves the
 * current binds under the next free name, one deletes every profile, and each listed profile gets
 * a row to load, rename or delete it. Actions that change the set of files open a new
 * ProfileMenuScreen, so the layout is rebuilt from a fresh ProfileManager.list(); loading closes
 * the menu instead. Messages about each outcome are sent only when a player is present.
 */
package com.qualeno;

import java.io.IOException;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ProfileMenuScreen extends class_437 {

	public ProfileMenuScreen() {
		super(class_2561.method_43470("Bind Profile Menu"));
	}

	@Override
	protected void method_25426() {
		int totalWidth = 200;
		int buttonHeight = 20;
		// Centers the 200-wide column: on a width of 320, startX is (320 - 200) / 2 = 60.
		int startX = (this.field_22789 - totalWidth) / 2;
		int startY = 40;

		// 1. Save Button
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Save Current Profile"), button -> {
			String freeName = ProfileManager.nextFreeName();
			try {
				ProfileManager.save(ProfileManager.captureCurrent(freeName));
				if (this.field_22787 != null && this.field_22787.field_1724 != null) {
					this.field_22787.field_1724.method_7353(class_2561.method_43470("Saved profile: " + freeName), true);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Runs even when saving failed, so the reopened menu lists whatever files exist now.
			if (this.field_22787 != null) this.field_22787.method_1507(new ProfileMenuScreen());
		}).method_46434(startX, startY, totalWidth, buttonHeight).method_46431());

		// 2. Delete All Button
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Delete All Profiles"), button -> {
			// Each delete swallows its own IOException, so one failed file does not stop the
			// others.
			List<String> allProfiles = ProfileManager.list();
			for (String p : allProfiles) {
				ProfileManager.delete(p);
			}
			if (this.field_22787 != null && this.field_22787.field_1724 != null) {
				this.field_22787.field_1724.method_7353(class_2561.method_43470("All profiles deleted!"), true);
				this.field_22787.method_1507(new ProfileMenuScreen());
			}
		}).method_46434(startX, startY + 24, totalWidth, buttonHeight).method_46431());

		// 3. Existing Profiles List
		List<String> profiles = ProfileManager.list();
		// Rows start 52 below the first button and step by 24; with a height of 240 the Close
		// button sits at 210, so rows land at 92, 116, 140, 164 and 188, and a sixth at 212 is cut
		// off.
		int currentY = startY + 52;
		for (String name : profiles) {
			// Rows stop before one would reach the Close button at field_22790 - 30, so later
			// profiles get no buttons.
			if (currentY + buttonHeight > this.field_22790 - 30) break;
			
			// Load Button
			int loadBtnWidth = 110;
			// Each lambda captures this iteration's name, so a row's buttons always act on their
			// own profile.
			this.method_37063(class_4185.method_46430(class_2561.method_43470("Load: " + name), button -> {
				try {
					ProfileManager.apply(ProfileManager.load(name));
					if (this.field_22787 != null && this.field_22787.field_1724 != null) {
						this.field_22787.field_1724.method_7353(class_2561.method_43470("Applied profile: " + name), true);
					}
				} catch (IOException e) {
					e.printStackTrace();
					if (this.field_22787 != null && this.field_22787.field_1724 != null) {
						this.field_22787.field_1724.method_7353(class_2561.method_43470("Could not load profile: " + name), true);
					}
				}
				// Closes the menu whether or not the profile loaded.
				this.method_25419();
			}).method_46434(startX, currentY, loadBtnWidth, buttonHeight).method_46431());

			// Rename Button
			this.method_37063(class_4185.method_46430(class_2561.method_43470("Ren"), button -> {
				if (this.field_22787 != null) {
					this.field_22787.method_1507(new RenameProfileScreen(this, name));
				}
			}).method_46434(startX + loadBtnWidth + 5, currentY, 45, buttonHeight).method_46431());

			// Delete Button
			this.method_37063(class_4185.method_46430(class_2561.method_43470("X"), button -> {
				// Deletes only this row's file; as with Delete All, the message and the rebuilt
				// menu both wait on a player being present.
				ProfileManager.delete(name);
				if (this.field_22787 != null && this.field_22787.field_1724 != null) {
					this.field_22787.field_1724.method_7353(class_2561.method_43470("Deleted profile: " + name), true);
					this.field_22787.method_1507(new ProfileMenuScreen());
				}
			}).method_46434(startX + loadBtnWidth + 55, currentY, 30, buttonHeight).method_46431());

			currentY += 24;
		}

		// 4. Close Button
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Close"), button -> this.method_25419())
				.method_46434(startX, this.field_22790 - 30, totalWidth, buttonHeight).method_46431());
	}

	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
		super.method_25394(guiGraphics, mouseX, mouseY, delta);
		guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFFFF);
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}

/*
 * Runs a sequence of ProcessStep objects. Each step draws itself, receives method_25393 calls and
 * decides what closing does. Steps only change through setStep, which queues the next step; the
 * queued step becomes current at the end of the next method_25393 call. That call clears the
 * screen's children with method_37067 and then calls the new step's init. On its first
 * method_25393 call the screen starts ApiData.reloadData(), shows LoadPlansStep while it runs, and
 * queues PlayerCountStep once the reload finishes without an exception. All steps share one
 * OrderData.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens;

import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps.LoadPlansStep;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps.PlayerCountStep;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps.ProcessStep;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_6379;

public class BHOrderScreen extends class_437 {

	public final class_437 parent;
	private final OrderData orderData = new OrderData();

	// Steps
	private ProcessStep currentStep;
	private ProcessStep nextStep;

	private CompletableFuture<Void> task;

	/**
	 * The reload starts on the first method_25393 call rather than in the constructor, and only
	 * once per screen instance.
	 */
	private boolean firstTick = true;

	public BHOrderScreen(class_437 parentIn) {
		super(class_2561.method_43471("bhorder.title"));
		this.parent = parentIn;

	}

	@Override
	protected void method_25426() {
		super.method_25426();

		if (currentStep != null) {
			currentStep.init(this, this::addChild);
		}

	}

	/**
	 * The intersection casts are needed to satisfy the generic bounds of method_37063 and
	 * method_25429. Children that are also class_4068 take the first path; everything else is only
	 * registered.
	 */
	public void addChild(class_364 child) {
		if (child instanceof class_4068) method_37063((class_364 & class_4068 & class_6379) child);
		else method_25429((class_364 & class_6379) child);
	}

	@Override
	public void method_25393() {
		if (firstTick) {
			// The whenComplete callback can run on whatever thread completes the future, which is
			// why setStep and goToNextStep are synchronized.
			task = ApiData.reloadData().whenComplete((v, e) -> {
				if (e == null)  // Only call to next step if no error thrown
					setStep(new PlayerCountStep(orderData));
			});
			setStep(new LoadPlansStep(task, orderData));
			firstTick = false;
		} else if (currentStep != null) currentStep.tick(this);

		if (nextStep != null) goToNextStep();
	}

	@Override
	public void method_25394(class_4587 ms, int mouseX, int mouseY, float pTicks) {
		// The order matters: the step's render draws under the screen's children, which super
		// draws, and renderLast draws on top of them.
		method_25420(ms);

		if (currentStep != null) currentStep.render(this, field_22793, ms, mouseX, mouseY, pTicks);

		super.method_25394(ms, mouseX, mouseY, pTicks);

		if (currentStep != null) currentStep.renderLast(this, field_22793, ms, mouseX, mouseY, pTicks);
	}

	/**
	 * The null check is repeated under the lock so that a step queued between the caller's check
	 * and this call is neither lost nor applied twice.
	 */
	protected synchronized void goToNextStep() {
		if (nextStep == null) return;
		method_37067();

		currentStep = nextStep;
		nextStep = null;
		if (currentStep != null) currentStep.init(this, this::addChild);
	}

	public synchronized void setStep(ProcessStep step) {
		nextStep = step;
	}

	/**
	 * Closing is left to the current step; the screen only switches the client back to parent when
	 * no step is set.
	 */
	public void method_25419() {
		if (currentStep != null) currentStep.onClose(this);
		else field_22787.method_1507(this.parent);
	}

	public class_310 getMinecraft() {
		return class_310.method_1551();
	}
}

package com.prilaria.newBean;



/**
 * One step of the courier walk-through; nothing reads its fields.
 */
public class WalkThroughStepBean {
}

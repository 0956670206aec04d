package com.tallaza.breathholdbe;

/**
 * This class is a trigger to enable DataBinding in all class files in the app/module.
 */
public class DataBindingTriggerClass {
}

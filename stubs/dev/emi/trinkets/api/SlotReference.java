// Stand-in for Trinkets' SlotReference: which trinket slot (group/slot name here) and index.
package dev.emi.trinkets.api;

public record SlotReference(String slot, int index) {}

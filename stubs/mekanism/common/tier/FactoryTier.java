// Stand-in for Mekanism's FactoryTier as installed with an add-on that puts a tier beyond the base four.
package mekanism.common.tier;

public enum FactoryTier {
    BASIC, ADVANCED, ELITE, ULTIMATE, ABSOLUTE
}

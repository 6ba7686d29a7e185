// Stand-in for EMI's plugin entrypoint.
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}

/** Stand-in for SmartRefreshLayout 1.x (not served): the layout handle given to its header and footer. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}

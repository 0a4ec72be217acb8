/*
 * Proxy base whose render-registration hook does nothing.
 */
package ixlabex;

public class AssemblyCommonProxy
{
	public void registerRenderInformation()
	{
	}
}

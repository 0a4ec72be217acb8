/*
 * Client proxy that keeps the common proxy's behaviour unchanged.
 */
package ixlabex;

public class AssemblyClientProxy extends AssemblyCommonProxy
{
}

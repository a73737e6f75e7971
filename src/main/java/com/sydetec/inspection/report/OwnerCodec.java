/*
 * Adds nothing to AcceptanceGroupCodec; ContainerCodec uses it for project lists.
 */
package com.sydetec.inspection.report;

public class OwnerCodec extends AcceptanceGroupCodec {
}

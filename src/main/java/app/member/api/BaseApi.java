/*
 * Empty interface with no members, so implementers gain no methods.
 */
package app.member.api;

public interface BaseApi {
}

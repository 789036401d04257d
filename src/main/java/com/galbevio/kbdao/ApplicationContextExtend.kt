/*
 * Declares an empty marker interface with no members; BuryingPointManager implements it.
 */
package com.galbevio.kbdao

interface ApplicationContextExtend

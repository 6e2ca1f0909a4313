package app.api;

import com.valravel.domain.model.DriversList;
import com.valravel.domain.model.TeamList;
import com.valravel.domain.model.races.ManufacturersList;

import io.reactivex.Single;

public interface StandingsApi
{
   Single<DriversList> getStandingsDrivers(final int page, final int perPage, final String query);
   Single<ManufacturersList> getStandingsManufacturers(final int page, final int perPage, final String query);
   Single<TeamList> getStandingsTeams(final int page, final int perPage, final String query);

   final class Defaults {
      /**
       * A non-null dc always throws. Flag bit 0x04 replaces query with null whatever was passed,
       * other bits are ignored, and page and perPage pass through unchanged.
       */
      public static Single getStandingsDrivers(StandingsApi obj, int page, int perPage, String query, int flags,  Object dc) {
         if (dc != null) {throw  new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStandingsDrivers");} 
         if ((flags & 0x04) != 0) {query = null;};
         return obj.getStandingsDrivers(page, perPage, query);
      }

      /**
       * Same rules as getStandingsDrivers: a non-null dc throws, and bit 0x04 nulls query.
       */
      public static Single getStandingsManufacturers(StandingsApi obj, int page, int perPage, String query, int flags,  Object dc) {
         if (dc != null) {throw  new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStandingsManufacturers");} 
         if ((flags & 0x04) != 0) {query = null;};
         return obj.getStandingsManufacturers(page, perPage, query);
      }

      /**
       * Same rules as getStandingsDrivers: a non-null dc throws, and bit 0x04 nulls query.
       */
      public static Single getStandingsTeams(StandingsApi obj, int page, int perPage, String query, int flags,  Object dc) {
         if (dc != null) {throw  new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStandingsTeams");} 
         if ((flags & 0x04) != 0) {query = null;};
         return obj.getStandingsTeams(page, perPage, query);
      }
   }
}
